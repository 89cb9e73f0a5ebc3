package com.norneno.data.dto.delivery

import com.norneno.data.dto.foods.DaysOfWeek

/** Условия доставки района */
class DeliveryInfo(
    val deliveryCost: Double? = null,
    val isNotFreeDelivery: Boolean = false,
    val minSumOrder: Double? = null,
    val minSumFreeDelivery: Double? = null,
    /** Другая минимальная сумма в дни [extraSumDays] в периоды [extraDayPeriods] */
    val isExtraMinSum: Boolean = false,
    val extraSum: Double? = null,
    val extraSumDays: DaysOfWeek? = null,
    val extraDayPeriods: List<TimePeriod>? = null,
    /** Время доставки в минутах, и другое в периоды [extraTimeDeliveryPeriods] */
    val timeDelivery: Int = 0,
    val isExtraTime: Boolean = false,
    val extraTimeDelivery: Int = 0,
    val extraTimeDeliveryPeriods: List<TimePeriod> = emptyList()
)
