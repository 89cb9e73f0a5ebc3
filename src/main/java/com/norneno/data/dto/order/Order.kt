/*
 * Holds an order summary: its id, date, total and status string.
 */
package com.norneno.data.dto.order

import java.util.Date

class Order(
    val id: String? = null,
    val date: Date? = null,
    val total: Double = 0.0,
    val status: String? = null
)
