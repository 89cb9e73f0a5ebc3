package app.analytics.trackers

import android.app.Activity
import android.app.Application
import app.settings.prefs.SettingsPrefs
import app.analytics.model.AnalyticsEvent
import app.config.RemoteConfig
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

class GoogleAnalyticsTracker : AnalyticsTracker {

    private var tracker: Tracker? = null

    override fun start(application: Application) {
        val googleKey =
            SettingsPrefs.getAnalyticsSettings()?.googleKey?.takeUnless(String::isEmpty)
                ?: RemoteConfig.getString("google_analytics_key")

        val analytics = GoogleAnalytics.getInstance(application)
        if (googleKey.isNotEmpty()) {
            tracker = analytics.newTracker(googleKey)
            tracker?.x0(true)
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        tracker?.let {
            val builder = com.google.android.gms.analytics.c()
            builder.d(event.category)
            builder.c(event.action)
            builder.e(event.label)
            it.send(builder.a())
        }
    }

    override fun onScreenResumed(screenName: String, activity: Activity) {
        tracker?.A0(screenName)
        tracker?.send(com.google.android.gms.analytics.e_2().a())
    }

    override fun onScreenPaused(screenName: String, activity: Activity) {
    }
}
