package app.payment.checkout

import app.ui.dialog.DialogBuilder
import app.ui.dialog.addButton
import app.ui.dialog.setCancelAction
import com.norneno.data.dto.leftmenu.MenuTypeItem
import ru.NorneNo.EiskFlowerShopMrMrsrose.R

/**
 * Builder for payment error dialog buttons.
 *
 * Buttons:
 * 1. R.string.payment_check_transaction_again -> retryPayment
 * 2. R.string.payment_pay_again -> payAgain on the order view
 * 3. R.string.title_order_history -> opens the order history menu item
 */
class PaymentErrorDialog(
    private val controller: PaymentController,
    private val message: String
) : (DialogBuilder) -> Unit {

    override fun invoke(builder: DialogBuilder) {
        builder.addButton(R.string.payment_check_transaction_again) {
            controller.retryPayment(message)
        }
        builder.addButton(R.string.payment_pay_again) {
            // The safe call skips the action when orderView is null, as menuNavigator below does.
            controller.orderView?.payAgain()
        }
        builder.addButton(R.string.title_order_history) {
            // The flag is set before navigating, so it is in place when order history opens.
            controller.presenter().setNeedsRefresh(true)
            controller.menuNavigator?.openItem(MenuTypeItem.ORDER_HISTORY, true)
        }
        builder.setCancelAction {}
    }
}
