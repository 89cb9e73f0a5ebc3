/*
 * Two ways to receive an order: delivery or pickup.
 */
package com.norneno.data.dto

enum class PickupMode {
    DELIVERY, PICKUP
}
