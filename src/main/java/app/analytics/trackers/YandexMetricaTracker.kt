package app.analytics.trackers

import android.app.Activity
import android.app.Application
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import app.analytics.model.AnalyticsEvent

/**
 * Activates AppMetrica with a fixed API key, with installed-app collection on and location
 * tracking off, and enables automatic activity tracking. Events are reported by action only, and
 * screen resume and pause also drive the session by hand. No flag guards any method, so each one
 * calls the library directly.
 */
class YandexMetricaTracker : AnalyticsTracker {

    override fun start(application: Application) {
        val configBuilder = YandexMetricaConfig.newConfigBuilder("YOUR_YANDEX_METRICA_API_KEY")
        configBuilder.withInstalledAppCollecting(true)
        YandexMetrica.activate(application, configBuilder.build())
        YandexMetrica.setLocationTracking(false)
        YandexMetrica.enableActivityAutoTracking(application)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        YandexMetrica.reportEvent(event.action)
    }

    override fun onScreenResumed(screenName: String, activity: Activity) {
        YandexMetrica.resumeSession(activity)
    }

    override fun onScreenPaused(screenName: String, activity: Activity) {
        YandexMetrica.pauseSession(activity)
    }
}
