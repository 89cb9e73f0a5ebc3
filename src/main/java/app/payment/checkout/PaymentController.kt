/*
 * Runs order payment on one activity. sendOrder posts the web order and hands the reply to
 * HandleSendOrderResponse. show3DS opens the bank page in a browser and then checks the stored
 * transaction. retryPayment passes uncompleted or failed checks to RetryOnError, and
 * RetryDelayRunnable calls retryPayment again with that RetryOnError's message. The show methods
 * end each path by hiding the loading indicator and showing a dialog.
 */
package app.payment.checkout

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.analytics.events.LoadingController
import app.ui.dialog.showDialog
import app.ui.feature.screen.order.OrderView
import app.ui.feature.screen.orders.OrderHistoryPresenter
import com.google.gson.JsonObject
import com.norneno.data.ws.response.SendOrderResponse
import com.norneno.data.ws.response.SendWebOrderResponse
import com.norneno.domain.App
import com.norneno.domain.Basket
import com.norneno.domain.async.callback.Callback
import com.norneno.domain.command.SendOrderCommand
import com.norneno.domain.command.SendWebOrderCheckCommand
import com.norneno.domain.command.SendWebOrderCommand
import com.norneno.domain.manager.DataManager
import com.norneno.presentation.feature.main.activity.MenuNavigator
import javax.inject.Inject

/** Оплата заказа: отправка, страница 3DS банка, проверка транзакции и диалоги итога */
class PaymentController(
    private val activity: Activity,
    val orderView: OrderView?,
    val menuNavigator: MenuNavigator?
) {
    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var basket: Basket

    var retryCount = 0
    val handler = Handler(Looper.getMainLooper())

    /** Транзакция ответа со страницей 3DS: её проверяет show3DS */
    private var transactionId: String? = null

    init {
        // Fills the lateinit dataManager and basket; reading either one before this would throw
        // UninitializedPropertyAccessException.
        App.instance.appComponent.injectPaymentController(this)
        // This is shared state: each new controller replaces the activity that LoadingController
        // holds.
        LoadingController.activity = activity
    }

    fun sendOrder(order: JsonObject, message: String) {
        retryCount = 0
        dataManager.execute(SendWebOrderCommand(order), Callback<SendWebOrderResponse>({
            // The transaction id is saved before the handler runs, so a later show3DS checks this
            // transaction; retryCheckout never updates it.
            transactionId = it.transactionId
            HandleSendOrderResponse(this, order, message)(it)
        }, HandleNoInternetOrderError(this, order, message)))
    }

    fun retryCheckout(order: JsonObject) {
        dataManager.execute(SendOrderCommand(order), Callback<SendOrderResponse>({
            // Success is the inverse of isError, and only the server message text reaches the
            // dialog, with no title.
            showSuccess(!it.isError, SendWebOrderResponse.MessageSettings(text = it.message))
        }, HandleNoInternetError(this, order)))
    }

    /** Проверка транзакции [message]; неудача повторяется через RetryOnError */
    fun retryPayment(message: String) {
        val retry = RetryOnError(this, message)
        dataManager.execute(SendWebOrderCheckCommand(message), Callback<SendWebOrderResponse>({
            // A reply that is not an error but is not yet completed also counts as a failure and
            // goes to retry with the server message.
            if (!it.isError && it.isCompleted) showSuccess(true, it.messageSettings)
            else retry(IllegalStateException(it.message))
        }, retry))
    }

    fun handleNoInternet(action: () -> Unit) {
        activity.showDialog(null, RepeatDialogBuilder(action))
    }

    fun show3DS(url: String) {
        LoadingController.hideLoading()
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        // Checking starts right after the browser opens; with no stored transaction id, nothing is
        // checked.
        transactionId?.let { retryPayment(it) }
    }

    /** Сообщение сервера об итоге; при успехе корзина очищается */
    fun showSuccess(success: Boolean, messageSettings: SendWebOrderResponse.MessageSettings?) {
        LoadingController.hideLoading()
        // The basket is cleared only on success, before the dialog appears.
        if (success) basket.clear()
        activity.showDialog(messageSettings?.text) {
            it.title = messageSettings?.title
            DismissDialogBuilder(it)
        }
    }

    fun showSendError(action: () -> Unit) {
        LoadingController.hideLoading()
        activity.showDialog(null) {
            RepeatRetryDialogBuilder(action)(it)
            // This is applied after the retry builder. DialogBuilder assigns button roles by
            // insertion order, so swapping these two calls would swap the roles of any buttons
            // they add.
            DismissRetryDialogBuilder(it)
        }
    }

    fun showFinalError(message: String) {
        LoadingController.hideLoading()
        activity.showDialog(null, PaymentErrorDialog(this, message))
    }

    fun presenter() = OrderHistoryPresenter
}
