// Stand-in for the Yandex AppMetrica SDK: no network; keeps what it was sent.
package com.yandex.metrica

import android.app.Activity
import android.app.Application
import android.content.Context

object YandexMetrica {
    var config: YandexMetricaConfig? = null
    var location = true
    var autoTracking = false
    val events = mutableListOf<String>()
    val sessions = mutableListOf<String>()
    val reporters = mutableMapOf<String, Reporter>()

    fun activate(context: Context, config: YandexMetricaConfig) { this.config = config }
    fun setLocationTracking(enabled: Boolean) { location = enabled }
    /**
     * Only sets a flag, unlike the SDK, which registers activity lifecycle callbacks to report
     * sessions itself.
     */
    fun enableActivityAutoTracking(application: Application) { autoTracking = true }
    fun reportEvent(name: String) { events += name }
    fun resumeSession(activity: Activity) { sessions += "resume " + activity.javaClass.simpleName }
    fun pauseSession(activity: Activity) { sessions += "pause " + activity.javaClass.simpleName }
    fun activateReporter(context: Context, config: ReporterConfig) { reporters.getOrPut(config.key) { Reporter(config.key) } }
    fun getReporter(context: Context, key: String) = reporters.getOrPut(key) { Reporter(key) }
}
