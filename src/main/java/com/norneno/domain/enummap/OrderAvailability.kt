/*
 * Decides whether an order can be placed. It combines the open checks from DeliveryRules with
 * regional settings for app blocking and pre-orders. checkBasket shows a dialog for the first
 * failing condition and returns false. Each check reads the settings and rules again when it is
 * called.
 */
package com.norneno.domain.enummap

import android.content.Context
import app.settings.prefs.Firm
import app.settings.prefs.SettingsPrefs
import app.core.ui.dialog.builder.positiveButton
import app.core.utils.isBlankText
import app.core.utils.showMessageDialog
import app.core.utils.showOrderUnavailableDialog
import com.norneno.data.dto.settings.PreOrderSettings
import com.norneno.data.dto.settings.isAlways
import com.norneno.data.dto.settings.isEnable
import com.norneno.data.dto.settings.isOnlyWork
import com.norneno.domain.Basket
import ru.NorneNo.EiskFlowerShopMrMrsrose.R

object OrderAvailability {

    fun preOrderSettings(): PreOrderSettings? {
        return SettingsPrefs.getRegionalSettings()?.preOrderSettings
    }

    fun isDeliveryAvailable(): Boolean {
        return DeliveryRules.isDeliveryOpen()
    }

    fun isPickupOnly(): Boolean {
        return isPickupAvailable() && !isDeliveryAvailable()
    }

    fun isPickupAvailable(): Boolean {
        return DeliveryRules.isPickupOpen()
    }

    fun isPreOrderActive(): Boolean {
        // Active when delivery is open and pre-order is enabled and set to always, or when
        // delivery is closed and pre-order is enabled and not limited to working hours.
        return (isDeliveryAvailable() && isEnable(preOrderSettings()) && isAlways(preOrderSettings()))
                || (!isDeliveryAvailable() && isEnable(preOrderSettings()) && !isOnlyWork(preOrderSettings()))
    }

    /** Можно ли оформить заказ: приложение не заблокировано и работает доставка, самовывоз или предзаказ. */
    fun isOrderAllowed(isPickup: Boolean? = null): Boolean {
        val isEnableBlocking = SettingsPrefs
            .getRegionalSettings()?.info?.options?.isBlockApp
        // A null isPickup accepts either mode, true ignores delivery and false ignores pickup; a
        // missing blocking flag counts as not blocked.
        return (isEnableBlocking != true
                && ((isDeliveryAvailable() && isPickup != true)
                || (isPickupAvailable() && isPickup != false)
                || (isEnable(preOrderSettings()) && !isOnlyWork(preOrderSettings()))))
    }

    fun checkBasket(context: Context, basket: Basket): Boolean {
        if (!isOrderAllowed()) {
            context.showOrderUnavailableDialog()
            return false
        }
        val isPreOrder = isPreOrderActive()
        // The closed-mode branches come before the pickup address check, so at most one dialog is
        // shown per call.
        return when {
            basket.isPickup && !isPickupAvailable() && !isPreOrder -> {
                context.showMessageDialog(R.string.error_shop_pickup_closed) {
                    positiveButton {}
                }
                false
            }
            !basket.isPickup && !isDeliveryAvailable() && !isPreOrder -> {
                context.showMessageDialog(R.string.error_shop_delivery_closed) {
                    positiveButton {}
                }
                false
            }
            basket.isPickup && isBlankText(Firm.getPickupAddress()) -> {
                context.showMessageDialog(R.string.personal_info_not_pickup_address) {
                    positiveButton {}
                }
                false
            }
            else -> true
        }
    }
}
