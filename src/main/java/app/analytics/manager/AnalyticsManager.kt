/*
 * Forwards analytics calls to seven trackers. start, trackEvent and the screen resumed and paused
 * calls each loop over the list and pass the same arguments to every tracker in list order. Only
 * one instance exists; it is built when the companion loads and is returned by getInstance.
 */
package app.analytics.manager

import android.app.Activity
import android.app.Application
import app.analytics.model.AnalyticsEvent
import app.analytics.trackers.*

class AnalyticsManager private constructor() {

    private val trackers = listOf(
        AppsFlyerTracker(), FacebookTracker(), FlurryTracker(), GoogleAnalyticsTracker(), GoogleAnalyticsFixedTracker(),
        YandexMetricaTracker(), YandexReporterTracker()
    )

    fun start(application: Application) = trackers.forEach { it.start(application) }

    fun trackEvent(event: AnalyticsEvent) = trackers.forEach { it.trackEvent(event) }

    fun onScreenResumed(screenName: String, activity: Activity) =
        trackers.forEach { it.onScreenResumed(screenName, activity) }

    fun onScreenPaused(screenName: String, activity: Activity) =
        trackers.forEach { it.onScreenPaused(screenName, activity) }

    companion object {
        private val instance = AnalyticsManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
