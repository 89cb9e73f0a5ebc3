// Stand-in for the Flurry SDK (shrunk names, as the app calls it): no network; keeps what it was sent.
package f.a.a

import android.app.Activity
import android.content.Context
import app.analytics.EventStatus

class a {
    class Builder {
        fun a(context: Context, key: String) { a.key = key }
    }

    companion object {
        var key: String? = null
        var logEnabled = true
        val events = mutableListOf<String>()
        val sessions = mutableListOf<String>()

        @JvmStatic fun c() = Builder()
        @JvmStatic fun m(enabled: Boolean) { logEnabled = enabled }
        @JvmStatic fun d(event: String): EventStatus {
            if (key == null) return EventStatus.kFlurryEventFailed
            events += event
            return EventStatus.kFlurryEventRecorded
        }
        @JvmStatic fun f(activity: Activity) { sessions += "start " + activity.javaClass.simpleName }
        @JvmStatic fun e(activity: Activity) { sessions += "end " + activity.javaClass.simpleName }
    }
}
