package com.norneno.data.dto.bonuses

class BonusesSettings(
    val enable: Boolean? = null,
    val referralEnable: Boolean? = null,
    val showReports: Boolean? = null,
    /** Списанные бонусы уменьшают сумму для бесплатной доставки */
    val freeDelivery: Boolean? = null,
    /** false: доставка не вычитается из суммы для минимального заказа */
    val minimumSum: Boolean? = null,
    val ruleSettings: RuleSettings? = null
)

class RuleSettings(val accrual: AccrualSettings? = null, val withdraw: WithdrawSettings? = null)

class AccrualSettings(
    val decrease: Boolean? = null,
    val withdraw: Boolean? = null,
    /** Процент начисления бонусов от суммы позиций */
    val itemsPercent: Double? = null
)

/** [items]: процент суммы позиций, который можно оплатить бонусами */
class WithdrawSettings(val items: Int? = null)
