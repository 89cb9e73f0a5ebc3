/*
 * Simulates an upgrade by writing a previous version_code to the "app" prefs and running
 * App.onCreate again. A stored version above the app's resets all settings and writes 2024061500
 * back. A restart at the same version empties the "cache" prefs once and keeps them the next time.
 * A version before 2021011400 moves the legacy phone into text data and the legacy city key into
 * Firm.
 */
package com.norneno.domain.enummap

import app.settings.prefs.Firm
import app.settings.prefs.SettingsPrefs
import app.settings.prefs.UserPrefs
import com.norneno.AppTest
import com.norneno.data.dto.User
import com.norneno.domain.App
import com.norneno.domain.command.LocationsCommand
import org.junit.Assert.*
import org.junit.Test

class UpgradeMigratorTest : AppTest() {

    private fun prefs(name: String) = App.instance.getSharedPreferences(name, 0)

    private fun restart(lastVersion: Int) {
        prefs("app").edit().putInt("version_code", lastVersion).commit()
        App.instance.onCreate()
    }

    @Test
    fun downgradeResetsAllSettings() {
        run(LocationsCommand(true))
        SettingsPrefs.setFlag15(true)
        restart(2099010100)
        assertEquals(0, Firm.cityId)
        assertFalse(SettingsPrefs.isFlag15())
        assertEquals(2024061500, prefs("app").getInt("version_code", 0))
    }

    @Test
    fun staleHttpClientRefreshesTheData() {
        run(LocationsCommand())
        restart(2024061500)
        // The first restart empties the stored copies.
        assertTrue(prefs("cache").all.isEmpty())
        run(LocationsCommand())
        restart(2024061500)
        // A second restart at the same version keeps them.
        assertFalse(prefs("cache").all.isEmpty())
    }

    @Test
    fun fromBefore2021011400TheLegacyPhoneIsSentAndLegacyChoiceMoved() {
        UserPrefs.setUser(User("+79001112233"))
        Firm.putInt("KEY_city", 2)
        restart(2020120100)
        // The phone moves to the sender phone in text data and is removed from the user.
        assertEquals("+79001112233", prefs("text_data").getString("sender_1_SENDER_PHONE", null))
        assertNull(UserPrefs.getUser().phone)
        assertEquals(2, Firm.cityId)
    }
}
