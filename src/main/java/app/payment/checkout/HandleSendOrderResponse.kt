/*
 * Turns a send-order response into one controller outcome: a 3DS step, a success screen, or a send
 * error whose retry shows loading and resends the same order and message.
 */
package app.payment.checkout

import app.analytics.events.LoadingController
import com.norneno.data.ws.response.SendWebOrderResponse
import com.google.gson.JsonObject

/**
 * Processes order send response.
 *
 * Shows 3DS if needed, success, or error with retry.
 */
class HandleSendOrderResponse(
    private val controller: PaymentController,
    private val order: JsonObject,
    private val message: String
) : (SendWebOrderResponse) -> Unit {

    override fun invoke(result: SendWebOrderResponse) {
        val threeDS = result.get3DS()
        // A present 3DS payload takes priority, even when the response also reports completion or
        // an error.
        if (threeDS != null) {
            controller.show3DS(threeDS)
        } else if (!result.isError && result.isCompleted) {
            controller.showSuccess(true, result.messageSettings)
        } else {
            controller.showSendError {
                LoadingController.showLoading()
                controller.sendOrder(order, message)
            }
        }
    }
}
