/*
 * Loads the locations from the stub server and checks what gets saved. With nothing chosen, the
 * first city and its district are taken, along with their delivery cost and pickup address. With
 * city 2 already set, a fresh load keeps that city, takes district 21 and leaves no pickup
 * address.
 */
package app.settings.prefs

import com.norneno.AppTest
import com.norneno.domain.command.LocationsCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FirmTest : AppTest() {

    @Test
    fun savedLocationsChooseTheFirstCityAndDistrictOrKeepTheChosenCity() {
        run(LocationsCommand(true))
        assertEquals("city_1", AppSession.getCityKey())
        assertEquals("Центр", Firm.getSelectedDistrict()?.name)
        assertEquals(200.0, Firm.getDeliveryInfo()?.deliveryCost)
        assertEquals("ул. Ленина, 42", Firm.getPickupAddress())
        // Drops the stored responses before the second load.
        dataManager.clearCache()
        Firm.cityId = 2
        run(LocationsCommand(true))
        assertEquals("Должанская", AppSession.getCity()?.name)
        assertEquals(21, Firm.getSelectedDistrict()?.id)
        assertNull(Firm.getPickupAddress())
    }
}
