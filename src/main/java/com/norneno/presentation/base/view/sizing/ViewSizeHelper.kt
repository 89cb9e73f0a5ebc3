/*
 * Sizes a view's height using the orientation read from the application's configuration, not from
 * the view's own context. In the layout editor the portrait value is forced, so App.instance is
 * not touched there.
 */
package com.norneno.presentation.base.view.sizing

import android.content.res.Configuration
import android.view.View
import android.widget.LinearLayout
import app.core.extensions.DeliveryRules
import app.core.extensions.updateHeight
import com.norneno.domain.App

object ViewSizeHelper {

    /** Matches the parent in portrait; otherwise uses the screen size divided by 1.5. */
    fun applyScreenRatioHeight(view: View) {
        val currentOrientation = if (view.isInEditMode) Configuration.ORIENTATION_PORTRAIT else {
            App.instance.resources.configuration.orientation
        }
        if (currentOrientation != Configuration.ORIENTATION_PORTRAIT) {
            // The result is truncated toward zero: 1000 / 1.5 = 666.67 becomes 666.
            view.updateHeight((DeliveryRules.getScreenSize(App.instance) / 1.5).toInt())
        } else {
            view.updateHeight(LinearLayout.LayoutParams.MATCH_PARENT)
        }
    }
}
