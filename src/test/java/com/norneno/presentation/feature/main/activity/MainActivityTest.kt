/*
 * Drives MainActivity under Robolectric against AppTest's server, waiting with idleUntil until the
 * text view fills, then checks the catalog categories, the no-server message, and order history
 * after a sign-in and one order.
 */
package com.norneno.presentation.feature.main.activity

import app.settings.prefs.SettingsPrefs
import com.google.gson.JsonParser
import com.norneno.AppTest
import com.norneno.data.dto.leftmenu.MenuTypeItem
import com.norneno.domain.command.SendOrderCommand
import com.norneno.domain.command.SignInCommand
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class MainActivityTest : AppTest() {

    @Test
    fun showsTheCategoriesOfTheServersCatalog() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.textView.text.isNotEmpty() }
        assertEquals("Розы\nТюльпаны\nБукеты", activity.textView.text.toString())
    }

    @Test
    fun withNoServerTheScreenSaysSo() {
        // Set before the activity is built, so its first requests already go to a loopback port
        // where no server is expected to listen.
        SettingsPrefs.setCachedHost("http://127.0.0.1:1")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.textView.text.isNotEmpty() }
        assertEquals("Нет связи с сервером", activity.textView.text.toString())
    }

    @Test
    fun orderHistoryShowsTheSignedInClientsOrders() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.textView.text.isNotEmpty() }
        run(SignInCommand(JsonParser.parseString("{\"phone\": \"+79005556677\", \"password\": \"1\"}").asJsonObject))
        run(SendOrderCommand(JsonParser.parseString("{\"items\":[{\"id\":1,\"count\":2}]}").asJsonObject))
        activity.openItem(MenuTypeItem.ORDER_HISTORY, true)
        idleUntil { activity.textView.text.endsWith("Принят") }
        // single() throws unless exactly one order exists, so the order sent above must be the
        // server's only one.
        assertEquals("${server.orders.single().id} 5000.0 Принят", activity.textView.text.toString())
    }
}
