/*
 * Holds a saved address: its id, city id, street, house and apartment.
 */
package com.norneno.data.dto.address

class Address(
    val id: Int = 0,
    val cityId: Int = 0,
    val street: String? = null,
    val house: String? = null,
    val apartment: String? = null
)
