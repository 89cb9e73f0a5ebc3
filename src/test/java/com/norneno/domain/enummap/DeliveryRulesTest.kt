/*
 * Checks DeliveryRules against saved locations. First it checks delivery and pickup open times
 * from the stub server's data, then minimum sums, delivery time and the free-delivery minimum from
 * a hand-built location set. District 11 has no work time of its own but has redirectDistrictId
 * 12, which is open around the clock. Its extra sum and extra time apply on every day and in every
 * period, so it uses 2500 and 120. District 12, with no extra days, uses 1500 and 90.
 */
package com.norneno.domain.enummap

import app.network.api.ApiClient
import app.settings.prefs.Firm
import com.norneno.AppTest
import com.norneno.data.ws.response.LocationsResponse
import com.norneno.domain.command.LocationsCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class DeliveryRulesTest : AppTest() {

    // июнь 2024: 6 - четверг
    private fun at(day: Int, hour: Int, minute: Int = 0) = Calendar.getInstance().apply { set(2024, 5, day, hour, minute) }

    @Test
    fun deliveryAndPickupFollowTheWorkTimeOfTheSavedLocations() {
        run(LocationsCommand(true))
        with(DeliveryRules) {
            assertTrue(isDeliveryOpen(at(7, 23, 30)))
            assertTrue(isDeliveryOpen(at(7, 0, 30)))
            assertFalse(isDeliveryOpen(at(9, 0, 30)))
            assertFalse(isDeliveryOpen(at(7, 13, 30)))
            assertFalse(isDeliveryOpen(at(9, 18)))
            assertTrue(isPickupOpen(at(9, 16)))
            assertFalse(isPickupOpen(at(9, 17)))
            assertFalse(Firm.getSelectedCity()!!.pickupAddresses!![0].isPickupOpenAt(at(6, 7, 59)))
        }
    }

    @Test
    fun sumsAndTimesFollowTheExtraDaysAndPeriods() {
        // периоды на все сутки
        val all = """["00:00-12:00","12:00-00:00"]"""
        val info = """"minSumOrder":1500,"isExtraMinSum":true,"extraSum":2500,"extraDayPeriods":$all,"timeDelivery":90,"extraTimeDelivery":120,"extraTimeDeliveryPeriods":$all"""
        LocationsSaver(ApiClient.createGson().fromJson("""{"data":[{"id":1,"districts":[
            {"id":11,"redirectDistrictId":12,"workTime":[${List(7) { "[]" }.joinToString(",")}],"deliveryInfo":{$info,
            "extraSumDays":[1,2,3,4,5,6,7],"isExtraTime":true,"deliveryCost":300,"isNotFreeDelivery":true,"minSumFreeDelivery":4000}},
            {"id":12,"workTime":[${List(7) { all }.joinToString(",")}],"deliveryInfo":{$info,"extraSumDays":[]}},{"id":13}]}]}""",
            LocationsResponse::class.java)).save()
        with(DeliveryRules) {
            // Open even though district 11's own days are empty.
            assertTrue(isDeliveryOpen(at(7, 3)))
            assertEquals(2500.0, getMinOrderSum(), 0.0)
            assertEquals(120, getDeliveryTime())
            assertEquals(4000.0, getMinSumFreeDelivery(), 0.0)
            // For district 11 the threshold is the 4000 free-delivery minimum.
            assertFalse(isMinSumReached(3999.0))
            assertTrue(isMinSumReached(4000.0))
            Firm.districtId = 12
            assertEquals(1500.0, getMinOrderSum(), 0.0)
            assertEquals(90, getDeliveryTime())
            // District 12 sets no such minimum, so even 0 reaches it.
            assertTrue(isMinSumReached(0.0))
            Firm.districtId = 13
            // District 13 has no work time, so delivery is closed.
            assertFalse(isDeliveryOpen(at(7, 3)))
        }
    }
}
