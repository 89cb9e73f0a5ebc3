package app.payment.checkout

/** Повторная проверка оплаты после задержки */
class RetryDelayRunnable(private val retry: RetryOnError) : Runnable {

    override fun run() {
        retry.controller.retryPayment(retry.message)
    }
}
