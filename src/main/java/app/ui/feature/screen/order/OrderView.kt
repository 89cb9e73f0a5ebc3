/*
 * Starts payment of an order: pay saves the order and message, shows loading, and passes both to a
 * PaymentController built with this view. payAgain resends the saved order and does nothing before
 * the first pay.
 */
package app.ui.feature.screen.order

import android.app.Activity
import app.analytics.events.LoadingController
import app.payment.checkout.PaymentController
import com.google.gson.JsonObject
import com.norneno.presentation.feature.main.activity.MenuNavigator

/** Экран заказа: оплата заказа и повторная оплата последнего */
class OrderView(activity: Activity, menuNavigator: MenuNavigator?) {
    private val controller = PaymentController(activity, this, menuNavigator)
    private var order: JsonObject? = null
    private var message = ""

    fun pay(order: JsonObject, message: String) {
        this.order = order
        this.message = message
        LoadingController.showLoading()
        controller.sendOrder(order, message)
    }

    fun payAgain() {
        order?.let { pay(it, message) }
    }
}
