/*
 * Double checks (exact zero, and negatives clamped to 0.0, so -2.5 gives 0.0), a null-or-blank
 * text test, and dialogs whose message comes from a string resource; the order-unavailable dialog
 * has one positive button with an empty action.
 */
package app.core.utils

import android.content.Context
import app.core.ui.dialog.builder.positiveButton
import app.ui.dialog.DialogBuilder
import app.ui.dialog.showDialog
import ru.NorneNo.EiskFlowerShopMrMrsrose.R

fun Double.isZero(): Boolean = this == 0.0

fun Double.nonNegative(): Double = if (this < 0) 0.0 else this

fun isBlankText(text: String?): Boolean = text.isNullOrBlank()

/** Диалог с сообщением из ресурсов */
fun Context.showMessageDialog(messageRes: Int, init: DialogBuilder.() -> Unit) {
    showDialog(getString(messageRes), init)
}

fun Context.showOrderUnavailableDialog() {
    showMessageDialog(R.string.error_orders_unavailable) { positiveButton {} }
}
