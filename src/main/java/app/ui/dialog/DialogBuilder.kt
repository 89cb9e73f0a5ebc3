/*
 * Builds and shows an AlertDialog from collected settings. showDialog sets the message, lets init
 * fill in the title, buttons and actions, and then calls show. Buttons take their roles in the
 * order they were added: the first is positive, the second negative, and any later ones neutral.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/** Собирает заголовок, сообщение, кнопки и действия диалога; кнопки по порядку: положительная, отрицательная, нейтральная */
class DialogBuilder(private val context: Context) {
    var title: String? = null
    var message: String? = null
    internal val buttons = mutableListOf<Pair<Int, () -> Unit>>()
    internal var cancelAction: (() -> Unit)? = null
    internal var dismissAction: (() -> Unit)? = null

    fun show(): AlertDialog {
        val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message)
        buttons.forEachIndexed { i, (textRes, action) ->
            val listener = DialogInterface.OnClickListener { _, _ -> action() }
            // A fourth button replaces the third, since AlertDialog.Builder keeps a single neutral
            // button.
            when (i) {
                0 -> builder.setPositiveButton(textRes, listener)
                1 -> builder.setNegativeButton(textRes, listener)
                else -> builder.setNeutralButton(textRes, listener)
            }
        }
        // Listeners are attached only when their actions were set. The dismiss action also runs
        // when a button click or a cancel closes the dialog.
        cancelAction?.let { action -> builder.setOnCancelListener { action() } }
        dismissAction?.let { action -> builder.setOnDismissListener { action() } }
        return builder.show()
    }
}

fun DialogBuilder.addButton(textRes: Int, action: () -> Unit) {
    buttons += textRes to action
}

fun DialogBuilder.setCancelAction(action: () -> Unit) {
    cancelAction = action
}

fun DialogBuilder.setDismissAction(action: () -> Unit) {
    dismissAction = action
}

/** Показать диалог с сообщением, собранный [init] */
fun Context.showDialog(message: String?, init: (DialogBuilder) -> Unit): AlertDialog =
    DialogBuilder(this).also {
        it.message = message
        init(it)
    }.show()
