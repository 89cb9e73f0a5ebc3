/*
 * Checks how DataManager keeps response copies in the "cache" shared preferences. A copy sits
 * under a key such as getAbout_1, with its time under getAbout_1_time, and is answered while
 * present. The tests check which of the clear and reset calls drop these copies. They also check
 * that cancelAll keeps a pending callback from running and that an unreachable host fails with
 * NoInternetException.
 */
package com.norneno.domain.async

import app.settings.prefs.Firm
import app.settings.prefs.SettingsPrefs
import app.settings.prefs.UserPrefs
import com.google.gson.JsonObject
import com.norneno.AppTest
import com.norneno.domain.App
import com.norneno.domain.async.callback.Callback
import com.norneno.domain.command.AboutCommand
import com.norneno.domain.command.BranchDataCommand
import com.norneno.domain.command.ClientInfoCommand
import com.norneno.domain.command.LocationsCommand
import com.norneno.domain.command.SignInCommand
import com.norneno.domain.command.UpdateClientCommand
import com.norneno.domain.exception.NoInternetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class DataManagerTest : AppTest() {

    @Test
    fun storedCopyIsUsedUntilTheServerDataChanges() {
        run(AboutCommand())
        val cache = App.instance.getSharedPreferences("cache", 0)
        // Rewrites the stored copy so the next answer shows whether it came from storage.
        cache.edit().putString("getAbout_1", cache.getString("getAbout_1", null)!!.replace("Rose", "Stored")).commit()
        val about = AboutCommand()
        assertEquals("Mr & Mrs Stored", run(about).data!!.name)
        // The command's cache control value equals the time saved beside the copy.
        assertEquals(cache.getLong("getAbout_1_time", 0), about.getCacheControlValue())
        run(LocationsCommand(true))
        run(SignInCommand(JsonObject().apply { addProperty("phone", "+79001112233") }))
        run(ClientInfoCommand())
        // After the update, client info shows the new name even though it was loaded just before.
        run(UpdateClientCommand("Анна", null))
        assertEquals("Анна", run(ClientInfoCommand()).data!!.name)
    }

    @Test
    fun cachesAreClearedSettingsResetAndCallsCancelled() {
        run(LocationsCommand(true))
        run(BranchDataCommand())
        run(AboutCommand())
        // Drops the BranchData copy, whose value reads 0 below, but not the About copy.
        dataManager.clearUserCache()
        assertEquals(0L, BranchDataCommand().also { run(it) }.getCacheControlValue())
        assertTrue(AboutCommand().also { run(it) }.getCacheControlValue() > 0)
        // Creates an images directory so that its removal by clearCache can be seen.
        val images = File(App.instance.cacheDir, "images").apply { mkdirs() }
        dataManager.clearCache()
        assertFalse(images.exists())
        assertEquals(0L, AboutCommand().also { run(it) }.getCacheControlValue())
        // Also clears the chosen city and the regional settings, and About again has no copy.
        dataManager.resetAllSettings()
        assertNull(Firm.getSelectedCity())
        assertNull(SettingsPrefs.getRegionalSettings())
        assertEquals(0L, AboutCommand().also { run(it) }.getCacheControlValue())
        var called = false
        dataManager.execute(AboutCommand(), Callback({ called = true }))
        // Cancelled before the looper is pumped. run() below pumps it, so the first callback had
        // its chance to run and must not have.
        dataManager.cancelAll()
        run(AboutCommand())
        assertFalse(called)
        // Port 1 on localhost is not the stub server, so the request cannot connect.
        SettingsPrefs.setCachedHost("http://127.0.0.1:1")
        assertTrue(result(AboutCommand()).exceptionOrNull() is NoInternetException)
    }
}
