package app.payment.checkout

/**
 * Error callback that counts failed attempts.
 *
 * From the third failure on shows the final error, otherwise retries after 5 seconds.
 */
class RetryOnError(
    val controller: PaymentController,
    val message: String
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // The count lives on the controller, so failures add up across instances.
        controller.retryCount++
        if (controller.retryCount >= 3) {
            controller.showFinalError(message)
        } else {
            // This drops every pending handler callback, so one delayed retry stays queued.
            controller.handler.removeCallbacksAndMessages(null)
            controller.handler.postDelayed(RetryDelayRunnable(this), 5000L)
        }
    }
}
