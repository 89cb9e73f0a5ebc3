/*
 * Fills SettingsPrefs and UserPrefs from the stub server, then clears both. The settings,
 * locations, sign-in and client info commands each store what they receive. Calling clear() on
 * both prefs then removes the theme settings, the flags, the user phone and the client. It leaves
 * the cart and order counts and the per-city session map as they were.
 */
package app.settings.prefs

import app.core.data.prefs.ThemePrefs
import com.google.gson.JsonParser
import com.norneno.AppTest
import com.norneno.data.dto.User
import com.norneno.data.dto.settings.ThemeSettings
import com.norneno.domain.command.ClientInfoCommand
import com.norneno.domain.command.LocationsCommand
import com.norneno.domain.command.SettingsCommand
import com.norneno.domain.command.SignInCommand
import org.junit.Assert.*
import org.junit.Test

class SettingsPrefsTest : AppTest() {

    @Test
    fun settingsSurviveAReadFromStorageAndClearKeepsCountsFlag7AndSessions() {
        SettingsPrefs.setMainColor("#000000")
        run(SettingsCommand())
        assertEquals("rose", SettingsPrefs.getObject("KEY_1", ThemeSettings::class.java)?.themeName)
        assertTrue(ThemePrefs.getBoolean("applied", false))
        run(LocationsCommand(true))
        run(SignInCommand(JsonParser.parseString("{\"phone\": \"+79001112233\"}").asJsonObject))
        // Sessions are stored in a map under KEY_4, keyed by the city key. After signing in with
        // city_1 chosen, the map must hold the single session the stub server issued.
        val session = UserPrefs.getMap("KEY_4")["city_1"]
        assertEquals(server.sessions.keys.single(), session)
        run(ClientInfoCommand())
        assertEquals("+79001112233", UserPrefs.getClient()?.phone)
        UserPrefs.setUser(User("+79001112233"))
        SettingsPrefs.setCartCount(3)
        SettingsPrefs.setOrderCount(2)
        SettingsPrefs.setFlag7()
        SettingsPrefs.setFlag15(true)
        SettingsPrefs.clear()
        UserPrefs.clear()
        // The counts 3 and 2 are still read back after clear(), while flag 7 and flag 15 both come
        // back false.
        assertEquals(listOf(3, 2), listOf(SettingsPrefs.getCartCount(), SettingsPrefs.getOrderCount()))
        assertFalse(SettingsPrefs.isFlag7Enabled() || SettingsPrefs.isFlag15())
        assertNull(SettingsPrefs.getThemeSettingsValue())
        assertEquals(session, UserPrefs.getMap("KEY_4")["city_1"])
        assertNull(UserPrefs.getUser().phone)
        assertNull(UserPrefs.getClient())
    }
}
