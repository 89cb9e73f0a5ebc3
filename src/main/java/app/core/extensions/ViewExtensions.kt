/*
 * Sets a view's height in pixels, creating match-parent-width params when none exist.
 */
package app.core.extensions

import android.view.View
import android.view.ViewGroup

fun View.updateHeight(px: Int) {
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px)).also { it.height = px }
}
