/*
 * Holds a city's id, name, mode, districts and pickup addresses, which Firm searches by id.
 */
package com.norneno.data.dto

class City(
    val id: Int = 0,
    val name: String? = null,
    val mode: PickupMode? = null,
    val districts: List<District>? = null,
    val pickupAddresses: List<PickupAddress>? = null
)
