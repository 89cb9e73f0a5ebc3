/*
 * Branch settings types that arrive with the catalog: bonuses, pre-order, the pickup minimum sum,
 * info options and payment methods. Every field is nullable with a null default except Payment's
 * id and isGooglePay, and payments is a var, so it can be replaced after parsing.
 */
package com.norneno.data.dto.settings

import com.norneno.data.dto.bonuses.BonusesSettings

/** Настройки филиала, приходят с каталогом */
class RegionalSettings(
    val bonusesSettings: BonusesSettings? = null,
    val preOrderSettings: PreOrderSettings? = null,
    val pickupSettings: PickupSettings? = null,
    val info: Info? = null,
    var payments: List<Payment>? = null
)

class PickupSettings(val minSum: Double? = null)

class Info(val options: Options? = null)

class Options(
    val isBlockApp: Boolean? = null,
    val orderCountdown: Boolean? = null,
    val specialOfferOptions: SpecialOfferOptions? = null
)

class SpecialOfferOptions(val offersAsSeparateSection: Boolean? = null, val showTitleMenu: Boolean? = null)

class Payment(val id: Int = 0, val name: String? = null, val isGooglePay: Boolean = false)
