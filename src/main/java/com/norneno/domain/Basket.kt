/*
 * Holds the cart state in memory: items, applied offers and the pickup choice, with the delivery
 * cost taken from DeliveryRules unless pickup is chosen.
 */
package com.norneno.domain

import com.norneno.data.dto.cart.CartItem
import com.norneno.data.dto.foods.SpecialOffer
import com.norneno.domain.enummap.DeliveryRules

/** Корзина: позиции, способ получения и применённые акции */
class Basket {
    val items: MutableList<CartItem> = mutableListOf()
    var isPickup: Boolean = false
    val specialOffers: MutableList<SpecialOffer> = mutableListOf()

    /** Стоимость доставки; при самовывозе 0 */
    fun getDeliveryCost(): Double = if (isPickup) 0.0 else DeliveryRules.getDeliveryCost()

    /**
     * Leaves isPickup unchanged.
     */
    fun clear() {
        items.clear()
        specialOffers.clear()
    }
}
