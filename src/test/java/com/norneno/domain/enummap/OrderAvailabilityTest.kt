/*
 * checkBasket returns true when an order can be placed; otherwise it shows an alert dialog with
 * the reason and returns false. In the saved locations, city 1 has an open district 11, a closed
 * district 12 and an open pickup address. City 2 has an open district and a closed pickup address.
 * Each check() rewrites the regional settings with the blocking flag and the pre-order settings
 * under test.
 */
package com.norneno.domain.enummap

import android.app.Activity
import app.network.api.ApiClient
import app.settings.prefs.Firm
import app.settings.prefs.SettingsPrefs
import com.norneno.AppTest
import com.norneno.data.dto.settings.Info
import com.norneno.data.dto.settings.Options
import com.norneno.data.dto.settings.PreOrderSettings
import com.norneno.data.dto.settings.RegionalSettings
import com.norneno.data.ws.response.LocationsResponse
import com.norneno.domain.Basket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import ru.NorneNo.EiskFlowerShopMrMrsrose.R

class OrderAvailabilityTest : AppTest() {

    @Test
    fun checkBasketShowsWhyTheOrderCannotBePlaced() {
        // Every day open around the clock.
        val open = List(7) { """["00:00-12:00","12:00-00:00"]""" }.joinToString(",", "[", "]")
        // Every day without a period, so never open.
        val closed = List(7) { "[]" }.joinToString(",", "[", "]")
        LocationsSaver(ApiClient.createGson().fromJson("""{"data":[
            {"id":1,"districts":[{"id":11,"workTime":$open},{"id":12,"workTime":$closed}],
             "pickupAddresses":[{"id":101,"address":"Ленина, 42","workTime":$open}]},
            {"id":2,"districts":[{"id":21,"workTime":$open}],"pickupAddresses":[{"id":201,"workTime":$closed}]}]}""",
            LocationsResponse::class.java)).save()
        // A running activity gives the dialogs a window to show in.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val basket = Basket()
        fun check(block: Boolean = false, preOrder: PreOrderSettings? = null): Boolean {
            SettingsPrefs.setRegionalSettings(RegionalSettings(preOrderSettings = preOrder, info = Info(Options(block))))
            return OrderAvailability.checkBasket(activity, basket)
        }
        fun assertDialog(res: Int) =
            assertEquals(activity.getString(res), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())

        assertTrue(check())
        // A passing check shows no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // The blocking flag alone stops orders, even in the open district.
        assertFalse(check(block = true))
        assertDialog(R.string.error_orders_unavailable)
        Firm.districtId = 12
        assertFalse(check())
        assertDialog(R.string.error_shop_delivery_closed)
        // With pre-orders enabled, the closed district still passes.
        assertTrue(check(preOrder = PreOrderSettings(enable = true)))
        Firm.cityId = 2
        Firm.districtId = 21
        basket.isPickup = true
        assertFalse(check())
        assertDialog(R.string.error_shop_pickup_closed)
        // With pre-orders always on, the check reports a different reason for the pickup case.
        assertFalse(check(preOrder = PreOrderSettings(enable = true, always = true)))
        assertDialog(R.string.personal_info_not_pickup_address)
    }
}
