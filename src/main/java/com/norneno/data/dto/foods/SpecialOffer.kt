package com.norneno.data.dto.foods

/** Акция: позиции [itemIds] и разрешено ли начислять бонусы при ней */
class SpecialOffer(
    val id: Int = 0,
    val name: String? = null,
    val itemIds: List<Int>? = null,
    val accrualBonusesEnabled: Boolean = true
)
