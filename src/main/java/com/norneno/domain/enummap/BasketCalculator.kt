package com.norneno.domain.enummap

import com.norneno.data.dto.cart.CartItem
import com.norneno.domain.Basket

/** Скидки позиций корзины */
object BasketCalculator {

    /** Разница цены и цены со скидкой, на всё количество при [subtractQty] */
    fun itemDiscount(cartItem: CartItem, subtractQty: Boolean): Double {
        if (cartItem.isFreeItem || !cartItem.cartSettings.discount) return 0.0
        val parameter = cartItem.chosenParameter
        val qty = if (subtractQty) cartItem.count else 1
        return (parameter.getCalculatedPrice() - parameter.getCalculatedPrice(applyDiscount = true)) * qty
    }

    /** Без предиката учитываются все позиции корзины. */
    fun sumFiltered(basket: Basket, predicate: ((CartItem) -> Boolean)?): Double =
        basket.items.filter { predicate == null || predicate(it) }.sumOf { itemDiscount(it, true) }

    fun totalDiscount(basket: Basket): Double = sumFiltered(basket, null)
}
