/*
 * Builds a dialog with one repeat button that runs the given action, while cancelling runs an
 * empty action instead.
 */
package app.payment.checkout

import app.ui.dialog.DialogBuilder
import app.ui.dialog.addButton
import app.ui.dialog.setCancelAction
import ru.NorneNo.EiskFlowerShopMrMrsrose.R

/** Builder for retry dialog with single "Repeat" button. */
class RepeatRetryDialogBuilder(
    private val action: () -> Unit
) : (DialogBuilder) -> Unit {

    override fun invoke(builder: DialogBuilder) {
        builder.addButton(R.string.general_repeat) {
            action()
        }
        builder.setCancelAction {}
    }
}
