/*
 * Holds a client's id, name, phone, birth date string and balance.
 */
package com.norneno.data.dto

class Client(
    val id: Int = 0,
    val name: String? = null,
    val phone: String? = null,
    val dateOfBirth: String? = null,
    val balance: Double? = null
)
