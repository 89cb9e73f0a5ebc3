package app.payment.checkout

import app.analytics.events.LoadingController
import com.norneno.domain.exception.NoInternetException
import com.google.gson.JsonObject

/**
 * Handles NoInternetException during checkout.
 *
 * Hides loading and hands the controller an action that retries the checkout.
 */
class HandleNoInternetError(
    private val controller: PaymentController,
    private val order: JsonObject
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Any other throwable is ignored, so loading stays visible for it.
        if (throwable is NoInternetException) {
            LoadingController.hideLoading()
            controller.handleNoInternet {
                // Loading was hidden above, so it is shown again before retrying.
                LoadingController.showLoading()
                controller.retryCheckout(order)
            }
        }
    }
}
