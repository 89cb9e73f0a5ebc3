package app.payment.checkout

import app.analytics.events.LoadingController
import com.norneno.domain.exception.NoInternetException
import com.google.gson.JsonObject

/**
 * Handles NoInternetException during order sending.
 *
 * Hides loading and hands the controller an action that sends the order again.
 */
class HandleNoInternetOrderError(
    private val controller: PaymentController,
    private val order: JsonObject,
    private val message: String
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Any other throwable is ignored and leaves the loading state as it was.
        if (throwable is NoInternetException) {
            LoadingController.hideLoading()
            controller.handleNoInternet {
                LoadingController.showLoading()
                // Resends the same order and message captured at construction.
                controller.sendOrder(order, message)
            }
        }
    }
}
