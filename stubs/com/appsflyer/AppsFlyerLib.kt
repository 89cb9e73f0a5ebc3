// Stand-in for the AppsFlyer SDK: no network; keeps what it was sent.
package com.appsflyer

import android.app.Application
import android.content.Context

class AppsFlyerLib {
    var key: String? = null
    var started = false
    val events = mutableListOf<Pair<String, Map<String, Any>>>()

    fun setCollectIMEI(collect: Boolean) {}
    fun enableLocationCollection(enable: Boolean) {}
    fun setMinTimeBetweenSessions(seconds: Int) {}
    fun init(key: String, listener: Any?, context: Context?) { this.key = key }
    fun startTracking(application: Application, key: String) { started = true }
    /**
     * Only stored here; the AppsFlyer SDK sends events to its servers.
     */
    fun trackEvent(context: Context?, name: String, values: Map<String, Any>) { events += name to values.toMap() }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance() = instance
    }
}
