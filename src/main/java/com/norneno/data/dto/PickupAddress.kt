/*
 * Holds a pickup point's id, address text and work time; Firm matches these by id.
 */
package com.norneno.data.dto

import com.norneno.data.dto.delivery.WorkTime

class PickupAddress(
    val id: Int = 0,
    val address: String? = null,
    val workTime: WorkTime? = null
)
