/*
 * Holds a district's id, name, work time, redirect district id and delivery info; Firm reads
 * deliveryInfo from the selected district.
 */
package com.norneno.data.dto

import com.norneno.data.dto.delivery.DeliveryInfo
import com.norneno.data.dto.delivery.WorkTime

class District(
    val id: Int = 0,
    val name: String? = null,
    val workTime: WorkTime? = null,
    val redirectDistrictId: Int = 0,
    val deliveryInfo: DeliveryInfo? = null
)
