package com.norneno.data.dto.cart

/** Позиция корзины */
class CartItem(
    val chosenParameter: ItemParameter,
    var count: Int = 1,
    val isFreeItem: Boolean = false,
    val bonuses: ItemBonuses? = null,
    val cartSettings: CartSettings = CartSettings()
)

/** Выбранный вариант товара: цена, цена со скидкой и фиксированные бонусы за штуку */
class ItemParameter(val price: Double, val discountPrice: Double? = null, val bonuses: Int = 0) {

    fun getCalculatedPrice(applyDiscount: Boolean = false): Double =
        if (applyDiscount) discountPrice ?: price else price
}

/** Начисляются ли за позицию бонусы и можно ли оплатить её бонусами */
class ItemBonuses(val accrual: Boolean = false, val withdraw: Boolean = false)

/** Участвует ли позиция в скидке, бесплатной доставке и минимальной сумме заказа */
class CartSettings(
    val discount: Boolean = true,
    val freeDelivery: Boolean = true,
    val minimumSum: Boolean = true
)
