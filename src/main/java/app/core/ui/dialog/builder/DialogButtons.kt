package app.core.ui.dialog.builder

import app.ui.dialog.DialogBuilder
import app.ui.dialog.addButton

/** Кнопка «OK» */
fun DialogBuilder.positiveButton(action: () -> Unit) = addButton(android.R.string.ok, action)
