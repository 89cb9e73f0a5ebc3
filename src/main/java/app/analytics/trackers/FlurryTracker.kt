/*
 * Sends events to Flurry once start finds a non-empty key. Until then, or when there is no key,
 * every method does nothing. Only the action is logged, and each screen resume and pause opens and
 * closes a Flurry session for that activity.
 */
package app.analytics.trackers

import android.app.Activity
import android.app.Application
import app.settings.prefs.SettingsPrefs
import app.analytics.model.AnalyticsEvent
import app.config.RemoteConfig
import com.flurry.android.FlurryAgent

class FlurryTracker : AnalyticsTracker {

    private var enabled = false

    override fun start(application: Application) {
        val flurryKey =
            SettingsPrefs.getAnalyticsSettings()?.flurryKey?.takeUnless(String::isEmpty)
                ?: RemoteConfig.getString("flurry_key")

        if (flurryKey.isNotEmpty()) {
            FlurryAgent.Builder().build(application, flurryKey)
            FlurryAgent.setLogEnabled(false)
            // Set only after the agent is built, so an exception from the build leaves the tracker
            // disabled.
            enabled = true
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        if (enabled) {
            FlurryAgent.logEvent(event.action)
        }
    }

    override fun onScreenResumed(screenName: String, activity: Activity) {
        if (enabled) {
            FlurryAgent.onStartSession(activity)
        }
    }

    override fun onScreenPaused(screenName: String, activity: Activity) {
        if (enabled) {
            FlurryAgent.onEndSession(activity)
        }
    }
}
