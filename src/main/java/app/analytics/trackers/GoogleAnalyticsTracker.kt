package app.analytics.trackers

import android.app.Activity
import android.app.Application
import app.settings.prefs.SettingsPrefs
import app.analytics.model.AnalyticsEvent
import app.config.RemoteConfig
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker

/**
 * Sends events and screen views to Google Analytics with a key taken from settings, or from
 * RemoteConfig when the settings key is empty or absent. Without a key the tracker stays null, and
 * every method uses it only when it is non-null, so calls made before start or without a key are
 * skipped.
 */
class GoogleAnalyticsTracker : AnalyticsTracker {

    private var tracker: Tracker? = null

    override fun start(application: Application) {
        val googleKey =
            SettingsPrefs.getAnalyticsSettings()?.googleKey?.takeUnless(String::isEmpty)
                ?: RemoteConfig.getString("google_analytics_key")

        // The GoogleAnalytics instance is obtained even when the key is empty; only creating the
        // tracker depends on the key.
        val analytics = GoogleAnalytics.getInstance(application)
        if (googleKey.isNotEmpty()) {
            tracker = analytics.newTracker(googleKey)
            tracker?.enableExceptionReporting(true)
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        tracker?.let {
            val builder = HitBuilders.EventBuilder()
            builder.setCategory(event.category)
            builder.setAction(event.action)
            builder.setLabel(event.label)
            it.send(builder.build())
        }
    }

    override fun onScreenResumed(screenName: String, activity: Activity) {
        // The screen name is set before the screen-view hit is sent, so that the hit goes out
        // under this screen.
        tracker?.setScreenName(screenName)
        tracker?.send(HitBuilders.ScreenViewBuilder().build())
    }

    override fun onScreenPaused(screenName: String, activity: Activity) {
    }
}
