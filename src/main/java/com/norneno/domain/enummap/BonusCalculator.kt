/*
 * Computes basket money figures around bonuses: line prices, the amount to pay, how many bonuses
 * can be spent or earned, and the free-delivery and minimum-sum checks. Most results sum
 * itemNetPrice over a filtered set of items, subtract the matching BasketCalculator.sumFiltered or
 * totalDiscount, and apply a percentage taken from SettingsPrefs. The object holds no state of its
 * own, and settings and balance are read again on each call.
 */
package com.norneno.domain.enummap

import app.settings.prefs.SettingsPrefs
import app.settings.prefs.UserPrefs
import app.core.utils.isZero
import app.core.utils.nonNegative
import com.norneno.data.dto.cart.CartItem
import com.norneno.domain.Basket
import kotlin.math.min

object BonusCalculator {

    /**
     * Free items and non-positive quantities give 0.0; otherwise the quantity is multiplied by the
     * chosen parameter's calculated price.
     */
    fun itemTotal(cartItem: CartItem, qty: Int, applyDiscount: Boolean = false): Double {
        if (cartItem.isFreeItem) return 0.0
        if (qty <= 0) return 0.0
        return qty * cartItem.chosenParameter.getCalculatedPrice(applyDiscount = applyDiscount)
    }

    fun itemNetPrice(
        cartItem: CartItem,
        subtractQty: Boolean = true,
        subtractDiscount: Boolean = true,
        ignoreFreeItem: Boolean = false
    ): Double {
        // With subtractQty false, the price is for one unit, and the same flag asks
        // BasketCalculator for a per-unit discount.
        val qty = if (subtractQty) cartItem.count else 1
        val total = itemTotal(cartItem, qty, ignoreFreeItem)
        val afterDiscount = total - if (subtractDiscount) BasketCalculator.itemDiscount(cartItem, subtractQty) else 0.0
        // Clamped at zero, so a discount of 120 on a line total of 100 gives 0, not -20.
        return if (afterDiscount < 0) 0.0 else afterDiscount
    }

    /**
     * Sums prices before discounts, because totalToPay subtracts totalDiscount on its own.
     */
    fun totalPrice(basket: Basket): Double = basket.items.sumOf { itemNetPrice(it, subtractDiscount = false) }

    /** Без предиката учитываются все позиции корзины. */
    fun sumFiltered(basket: Basket, predicate: ((CartItem) -> Boolean)?): Double =
        basket.items.filter { predicate == null || predicate(it) }.sumOf { itemNetPrice(it, subtractDiscount = false) }

    private fun maxWithdrawable(basket: Basket): Double {
        val bonusWithdrawTotal = sumFiltered(basket) { it.bonuses?.withdraw == true }
        val percent = SettingsPrefs.getBonusesSettings()
            ?.ruleSettings?.withdraw?.items
            ?.div(100f) ?: 0f

        // The base is the price of withdraw-eligible items minus BasketCalculator's sum for the
        // same items, times the withdraw percent. For example, 1000 minus 200 at 30 percent gives
        // 240. A missing setting makes the percent 0.
        return (
            (bonusWithdrawTotal - BasketCalculator.sumFiltered(basket) { it.bonuses?.withdraw == true }) * percent
        ).nonNegative()
    }

    fun maxWithdrawAmount(basket: Basket): Double {
        val balance = UserPrefs.getBalance()
        // A zero balance returns 0. Otherwise the result is the smaller of the balance and the
        // cap, so a balance of 150 against a cap of 240 gives 150.
        if (balance.isZero()) return 0.0
        return min(balance.nonNegative(), maxWithdrawable(basket))
    }

    /** Сумма к оплате с учётом скидок, доставки и списанных бонусов. */
    fun totalToPay(
        basket: Basket,
        spentBonuses: Double = 0.0,
        subtractDiscount: Boolean = true,
        subtractBonusDelivery: Boolean = true
    ): Double {
        var total = totalPrice(basket)

        // When both flags are false, the undiscounted total is returned without subtracting
        // spentBonuses.
        if (subtractDiscount || subtractBonusDelivery) {
            if (subtractDiscount) total -= BasketCalculator.totalDiscount(basket)

            // Бесплатная доставка за сумму (не самовывоз)
            if (subtractBonusDelivery && !basket.isPickup) {
                // Adds the delivery cost only while the free-delivery minimum is not reached.
                total += freeDeliveryBonus(basket, spentBonuses)
            }
        } else {
            return total
        }

        if (spentBonuses > 0) total -= spentBonuses

        return total
    }

    /** True если доступная сумма не меньше минимальной суммы заказа (или самовывоза). */
    fun canUseBonuses(basket: Basket): Boolean =
        availableBonuses(basket, basket.getDeliveryCost()) >= minPickupSum(basket.isPickup)

    private fun scaleByShare(basket: Basket, total: Double, spentBonuses: Double): Double {
        val subtotal = totalPrice(basket) - BasketCalculator.totalDiscount(basket)
        // Shrinks total by the share of the subtotal left after bonuses. A subtotal of 1000 with
        // 200 spent turns 50 into 40. A zero subtotal returns 0 instead of dividing by zero.
        return if (subtotal.isZero()) 0.0 else total * (subtotal - spentBonuses) / subtotal
    }

    /** Сумма бонусов, доступных к начислению. Меньше при использовании бонусов и при скидке. */
    fun accrualAmount(basket: Basket, spentBonuses: Double): Double {
        // Any special offer with accrual disabled cancels all accrual.
        if (basket.specialOffers.any { !it.accrualBonusesEnabled }) return 0.0

        val ratio = accrualRatio(basket)
        val total = accrualSum(basket, ratio)

        // With decrease disabled, spent bonuses do not reduce the accrual.
        if (!SettingsPrefs.isDecreaseEnabled()) return total.nonNegative()
        return scaleByShare(basket, total, spentBonuses).nonNegative()
    }

    fun freeDeliveryBonus(basket: Basket, spentBonuses: Double): Double {
        var total = sumFiltered(basket) { it.cartSettings.freeDelivery } -
            BasketCalculator.sumFiltered(basket) { it.cartSettings.freeDelivery }
        // When the setting is on, spent bonuses lower the sum counted toward free delivery.
        if (SettingsPrefs.getBonusesSettings()?.freeDelivery == true) total -= spentBonuses
        return if (DeliveryRules.isMinSumReached(total)) 0.0 else DeliveryRules.getDeliveryCost()
    }

    /** Сумма позиций, учитываемых в минимальной сумме заказа. */
    fun availableBonuses(basket: Basket, deliveryPrice: Double): Double {
        val bonusMinSum = sumFiltered(basket) { it.cartSettings.minimumSum } -
            BasketCalculator.sumFiltered(basket) { it.cartSettings.minimumSum }

        val addDelivery = SettingsPrefs.getBonusesSettings()?.minimumSum == false
        // Delivery is left in only when the setting is explicitly false; missing settings subtract
        // it.
        return bonusMinSum - if (addDelivery) 0.0 else deliveryPrice
    }

    fun minPickupSum(isPickup: Boolean): Double {
        val settingsMinSum = SettingsPrefs.getRegionalSettings()?.pickupSettings?.minSum ?: 0.0
        // Pickup uses the regional minimum when it is non-negative, and 0.0 when it is missing;
        // delivery uses DeliveryRules.
        return if (isPickup && settingsMinSum >= 0) settingsMinSum else DeliveryRules.getMinOrderSum()
    }

    /** Отношение суммы BasketCalculator по начисляемым позициям к цене начисляемых позиций со скидкой. */
    private fun accrualRatio(basket: Basket): Double {
        val discounted = sumFiltered(basket) { it.bonuses?.accrual == true && it.cartSettings.discount }
        val subtotal = BasketCalculator.sumFiltered(basket) { it.bonuses?.accrual == true }
        // A zero discounted sum returns 0 instead of dividing by zero.
        return if (discounted.isZero()) 0.0 else subtotal / discounted
    }

    private fun accrualSum(basket: Basket, ratio: Double): Double {
        val bonusPercent = (SettingsPrefs.getItemsPercent() ?: 0.0) / 100f
        // A fixed per-parameter bonus counts bonuses times count. Otherwise the bonus is a percent
        // of the net price, cut by (1 - ratio) for discounted items. For example, 500 at 5 percent
        // with ratio 0.2 gives 20.
        return basket.items.filter { it.bonuses?.accrual == true }.sumOf { item ->
            if (item.chosenParameter.bonuses > 0) {
                (item.chosenParameter.bonuses * item.count).toDouble()
            } else {
                val itemTotal = itemNetPrice(item, subtractDiscount = false)
                if (!item.cartSettings.discount) {
                    itemTotal * bonusPercent
                } else {
                    itemTotal * (1 - ratio) * bonusPercent
                }
            }
        }
    }
}
