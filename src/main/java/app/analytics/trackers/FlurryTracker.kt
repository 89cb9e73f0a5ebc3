package app.analytics.trackers

import android.app.Activity
import android.app.Application
import app.settings.prefs.SettingsPrefs
import app.analytics.model.AnalyticsEvent
import app.config.RemoteConfig

class FlurryTracker : AnalyticsTracker {

    private var enabled = false

    override fun start(application: Application) {
        val flurryKey =
            SettingsPrefs.getAnalyticsSettings()?.flurryKey?.takeUnless(String::isEmpty)
                ?: RemoteConfig.getString("flurry_key")

        if (flurryKey.isNotEmpty()) {
            f.a.a.a.c().a(application, flurryKey)
            f.a.a.a.m(false)
            enabled = true
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        if (enabled) {
            f.a.a.a.d(event.action)
        }
    }

    override fun onScreenResumed(screenName: String, activity: Activity) {
        if (enabled) {
            f.a.a.a.f(activity)
        }
    }

    override fun onScreenPaused(screenName: String, activity: Activity) {
        if (enabled) {
            f.a.a.a.e(activity)
        }
    }
}
