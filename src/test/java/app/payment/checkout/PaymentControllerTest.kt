/*
 * Robolectric tests that drive checkout through PaymentController or OrderView against server and
 * wait on the latest AlertDialog. A failed send or a lost connection must hide loading and offer a
 * repeat that resends the order. Success shows the server's order message and empties the basket.
 * A 3DS payment opens the bank page and is rechecked in 5-second steps, then a dialog offers
 * another check, a new page or the order history.
 */
package app.payment.checkout

import android.app.AlertDialog
import android.os.Looper
import app.analytics.events.LoadingController
import app.settings.prefs.SettingsPrefs
import app.ui.feature.screen.order.OrderView
import app.ui.feature.screen.orders.OrderHistoryPresenter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norneno.AppTest
import com.norneno.data.dto.cart.CartItem
import com.norneno.data.dto.cart.ItemParameter
import com.norneno.domain.command.SignInCommand
import com.norneno.presentation.feature.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import ru.NorneNo.EiskFlowerShopMrMrsrose.R
import java.net.URL
import java.time.Duration

class PaymentControllerTest : AppTest() {

    private lateinit var activity: MainActivity
    private lateinit var view: OrderView
    private lateinit var controller: PaymentController

    @Before
    fun open() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for MainActivity's first content so each test starts from a loaded screen.
        idleUntil { activity.textView.text.isNotEmpty() }
        view = OrderView(activity, activity)
        controller = PaymentController(activity, view, activity)
    }

    private fun order(id: Int) = JsonParser.parseString("""{"items":[{"id":$id,"count":1}]}""").asJsonObject

    /** Открытый диалог с кнопкой [button] или сообщением о заказе; часы тем временем идут шагами [clock] */
    private fun dialog(button: Int? = null, clock: Duration = Duration.ZERO): AlertDialog {
        // With ZERO, only tasks that are already due run each round; a 5 s step lets the timed
        // payment rechecks fire.
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(clock)
            ShadowAlertDialog.getLatestAlertDialog()?.let {
                it.isShowing && if (button == null) shadowOf(it).message?.startsWith("Заказ №") == true
                else it.getButton(AlertDialog.BUTTON_POSITIVE)?.text == activity.getString(button)
            } == true
        }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    private fun AlertDialog.click(which: Int) {
        getButton(which).performClick()
        // Runs the work the click posted before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Pops the next started activity, so the following peek waits for a new one; returns its URI.
     */
    private fun next3DS() = shadowOf(activity).nextStartedActivity.data.toString()

    @Test
    fun sendErrorRepeatsAndSuccessShowsTheServersMessage() {
        controller.basket.items += CartItem(ItemParameter(1500.0))
        val order = order(99)
        controller.sendOrder(order, "")
        val repeat = dialog(R.string.general_repeat)
        // The controller resends this same JsonObject, so changing the id here changes what the
        // repeat sends.
        order["items"].asJsonArray[0].asJsonObject.addProperty("id", 3)
        repeat.click(AlertDialog.BUTTON_POSITIVE)
        val success = shadowOf(dialog())
        // single() shows that the failed send stored no order.
        val paid = server.orders.single()
        assertEquals("Спасибо за заказ!", success.title)
        assertEquals("Заказ № ${paid.id} оплачен и принят", success.message)
        assertEquals("Оплачен", paid.status)
        assertTrue(controller.basket.items.isEmpty())
    }

    @Test
    fun noConnectionHidesLoadingAndRepeats() {
        val host = SettingsPrefs.getCachedHost()
        // Port 1 gets no answer here, so the send fails; ClientInterceptor reads this host on
        // every request, so restoring it lets the repeat succeed.
        SettingsPrefs.setCachedHost("http://127.0.0.1:1")
        view.pay(order(3), "")
        val repeat = dialog(R.string.general_repeat)
        assertFalse(LoadingController.isLoading)
        SettingsPrefs.setCachedHost(host)
        repeat.click(AlertDialog.BUTTON_POSITIVE)
        dialog()

        SettingsPrefs.setCachedHost("http://127.0.0.1:1")
        controller.retryCheckout(order(4))
        val again = dialog(R.string.general_repeat)
        SettingsPrefs.setCachedHost(host)
        again.click(AlertDialog.BUTTON_POSITIVE)
        assertEquals("Заказ № ${server.orders[1].id} принят", shadowOf(dialog()).message)
        assertEquals("Принят", server.orders[1].status)
    }

    @Test
    fun threeDSPageIsCheckedByItselfThenOffersCheckPayOrHistory() {
        run(SignInCommand(JsonObject().apply { addProperty("phone", "+79001234567") }))
        view.pay(order(6), "")
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val url = next3DS()
        // Automatic rechecks run in 5 s steps until a dialog offers another check; its negative
        // button opens a new bank page.
        dialog(R.string.payment_check_transaction_again, Duration.ofSeconds(5)).click(AlertDialog.BUTTON_NEGATIVE)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertNotEquals(url, next3DS())
        // The neutral button shows the order history instead.
        dialog(R.string.payment_check_transaction_again, Duration.ofSeconds(5)).click(AlertDialog.BUTTON_NEUTRAL)
        idleUntil { activity.textView.text.contains(server.orders[1].id) }
        // Both orders appear in reverse server order, each at 6500.0 and awaiting payment.
        assertEquals(server.orders.reversed().joinToString("\n") { "${it.id} 6500.0 Ожидает оплаты" }, activity.textView.text.toString())
        assertFalse(OrderHistoryPresenter.needsRefresh)

        // сразу после открытия страницы банка и дважды через 5 с, третья неудача - диалог ошибки
        controller.sendOrder(order(6), "")
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val paid = next3DS()
        for (n in 1..2) {
            // Waits until the controller has counted check n, then moves the clock 5 s so check
            // n+1 comes due.
            idleUntil { controller.retryCount == n }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        }
        val error = dialog(R.string.payment_check_transaction_again)
        // Fetching the bank page with result=ok pays the order on the server before the recheck is
        // clicked.
        URL("$paid&result=ok").readText()
        error.click(AlertDialog.BUTTON_POSITIVE)
        assertEquals("Заказ № ${server.orders[2].id} оплачен и принят", shadowOf(dialog()).message.toString())
    }
}
