package com.norneno.domain.enummap

import app.settings.prefs.Firm
import com.norneno.data.ws.response.LocationsResponse

/** Сохраняет города в Firm и выбирает первые город и район, если выбранных среди них нет */
class LocationsSaver(private val response: LocationsResponse) {

    fun save() {
        val cities = response.data.orEmpty()
        Firm.saveLocations(cities)
        val city = cities.firstOrNull { it.id == Firm.cityId } ?: cities.firstOrNull() ?: return
        Firm.cityId = city.id
        val districts = city.districts.orEmpty()
        if (districts.none { it.id == Firm.districtId }) {
            Firm.districtId = districts.firstOrNull()?.id ?: 0
        }
    }
}
