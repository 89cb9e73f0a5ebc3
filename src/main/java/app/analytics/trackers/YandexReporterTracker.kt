package app.analytics.trackers

import android.app.Activity
import android.app.Application
import app.settings.prefs.SettingsPrefs
import com.norneno.domain.enummap.CrashReporter
import com.yandex.metrica.IReporter
import com.yandex.metrica.ReporterConfig
import com.yandex.metrica.YandexMetrica
import app.analytics.model.AnalyticsEvent
import app.config.RemoteConfig

/**
 * Reports events to a separate AppMetrica reporter whose key comes from settings or RemoteConfig.
 * start activates and fetches the reporter, and it sets enabled only when this succeeds. That flag
 * gates event reporting and the reporter's session pause and resume. Only the event action is
 * sent.
 */
class YandexReporterTracker : AnalyticsTracker {
    private var enabled = false

    private var reporter: IReporter? = null

    override fun start(application: Application) {
        val yandexKey =
            SettingsPrefs.getAnalyticsSettings()?.yandexKey?.takeUnless(String::isEmpty)
                ?: RemoteConfig.getString("yandex_appmetrica_key")

        // An empty key skips activation entirely and leaves enabled false.
        if (yandexKey.isNotEmpty()) {
            try {
                val reporterConfig = ReporterConfig.newConfigBuilder(yandexKey).build()
                YandexMetrica.activateReporter(application, reporterConfig)
                reporter = YandexMetrica.getReporter(application, yandexKey)
                enabled = true
            } catch (ex: Exception) {
                CrashReporter.logException(ex)
                enabled = false
            }
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        if (enabled) {
            reporter?.reportEvent(event.action)
        }
    }

    override fun onScreenResumed(screenName: String, activity: Activity) {
        if (enabled) {
            reporter?.resumeSession()
        }
    }

    override fun onScreenPaused(screenName: String, activity: Activity) {
        if (enabled) {
            reporter?.pauseSession()
        }
    }
}
