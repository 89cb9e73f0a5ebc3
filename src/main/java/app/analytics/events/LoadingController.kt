/*
 * Holds a global loading flag; showLoading opens an indeterminate ProgressDialog on the weakly
 * held activity, and hideLoading clears the flag and dismisses the dialog.
 */
package app.analytics.events

import android.app.Activity
import android.app.ProgressDialog
import java.lang.ref.WeakReference

/** Состояние загрузки; при заданной [activity] показывается окно загрузки */
object LoadingController {
    private var activityRef = WeakReference<Activity>(null)
    var activity: Activity?
        get() = activityRef.get()
        set(value) { activityRef = WeakReference(value) }
    var isLoading = false
        private set
    private var dialog: ProgressDialog? = null

    fun showLoading() {
        isLoading = true
        // Without an activity only the flag is set; a dialog that is already open is kept, not
        // stacked.
        if (dialog == null) dialog = activity?.let { ProgressDialog.show(it, null, null, true) }
    }

    fun hideLoading() {
        isLoading = false
        dialog?.dismiss()
        dialog = null
    }
}
