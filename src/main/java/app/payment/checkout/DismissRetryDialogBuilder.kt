package app.payment.checkout

import app.ui.dialog.DialogBuilder
import app.ui.dialog.setDismissAction

/** Builder for a retry dialog that only sets an empty dismiss action. */
object DismissRetryDialogBuilder : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        // The empty action means dismissing runs no retry step.
        builder.setDismissAction {}
    }
}
