package app.payment.checkout

import app.ui.dialog.DialogBuilder
import app.ui.dialog.addButton
import app.ui.dialog.setCancelAction
import ru.NorneNo.EiskFlowerShopMrMrsrose.R

/**
 * Builder for a dialog with a single "Repeat" button that runs [action],
 * plus an empty cancel action.
 */
class RepeatDialogBuilder(
    private val action: () -> Unit
) : (DialogBuilder) -> Unit {

    override fun invoke(builder: DialogBuilder) {
        // The action runs only from this button; cancelling runs nothing.
        builder.addButton(R.string.general_repeat) {
            action()
        }
        builder.setCancelAction {}
    }
}
