package app.core.extensions

import android.content.Context

object DeliveryRules {

    /** Высота экрана в пикселях */
    fun getScreenSize(context: Context): Int = context.resources.displayMetrics.heightPixels
}
