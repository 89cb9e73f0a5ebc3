/*
 * Keeps store choices in the firm preferences file: the saved city list as JSON, and the chosen
 * city, district and pickup ids as ints, where 0 means nothing is chosen. The selected city,
 * district, delivery info and pickup address are looked up by id in the saved list on every call.
 */
package app.settings.prefs

import com.norneno.data.dto.City
import com.norneno.data.dto.District
import com.norneno.data.dto.delivery.DeliveryInfo

/** Магазин: сохранённые города, выбранные город, район и адрес самовывоза */
object Firm : BasePreferences() {

    val branchId: Int = 1

    var cityId: Int
        get() = getInt("city_id", 0)
        set(value) = putInt("city_id", value)

    var districtId: Int
        get() = getInt("district_id", 0)
        set(value) = putInt("district_id", value)

    private var pickupId: Int
        get() = getInt("pickup_id", 0)
        set(value) = putInt("pickup_id", value)

    override fun getPreferencesName(): String {
        return "firm"
    }

    fun getSubdomain(): String = "mrmrsrose"

    fun getWebSubdomain(): String = "web-mrmrsrose"

    /**
     * With branchId 1 this yields sender_1.
     */
    fun getSenderKey(): String = "sender_$branchId"

    fun saveLocations(cities: List<City>) = putString("cities", serialize(cities))

    fun getSelectedCity(): City? =
        getObject("cities", Array<City>::class.java)?.firstOrNull { it.id == cityId }

    fun getSelectedDistrict(): District? =
        getSelectedCity()?.districts?.firstOrNull { it.id == districtId }

    fun getDeliveryInfo(): DeliveryInfo? = getSelectedDistrict()?.deliveryInfo

    /**
     * Falls back to the first address when pickupId matches none; for example, pickupId 0 with
     * addresses 5 and 7 gives address 5.
     */
    fun getPickupAddress(): String? = getSelectedCity()?.pickupAddresses?.let { addresses ->
        (addresses.firstOrNull { it.id == pickupId } ?: addresses.firstOrNull())?.address
    }

    /** Перенос выбора из ключей старых версий */
    fun migrateLegacyData() {
        // Only non-zero legacy values overwrite the current ones. The old keys are then removed,
        // so a second run changes nothing.
        getInt("KEY_city", 0).takeIf { it != 0 }?.let { cityId = it }
        getInt("KEY_district", 0).takeIf { it != 0 }?.let { districtId = it }
        getInt("KEY_pickup", 0).takeIf { it != 0 }?.let { pickupId = it }
        prefs().edit().remove("KEY_city").remove("KEY_district").remove("KEY_pickup").commit()
    }
}
