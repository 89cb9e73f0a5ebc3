package app.analytics.trackers

import android.app.Activity
import android.app.Application
import app.analytics.model.AnalyticsEvent
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker

/**
 * Sends events and screen views to Google Analytics through a tracker with a fixed tracking id,
 * without a settings lookup or an enabled flag. start must run before any other method, because
 * tracker is lateinit and reading it earlier throws UninitializedPropertyAccessException.
 */
class GoogleAnalyticsFixedTracker : AnalyticsTracker {

    private lateinit var tracker: Tracker

    override fun start(application: Application) {
        val analytics = GoogleAnalytics.getInstance(application)
        tracker = analytics.newTracker("YOUR_GA_TRACKING_ID")
        tracker.enableExceptionReporting(true)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        val builder = HitBuilders.EventBuilder()
        // Category, action and label are copied as they are, even when empty.
        builder.setCategory(event.category)
        builder.setAction(event.action)
        builder.setLabel(event.label)
        tracker.send(builder.build())
    }

    override fun onScreenResumed(screenName: String, activity: Activity) {
        tracker.setScreenName(screenName)
        tracker.send(HitBuilders.ScreenViewBuilder().build())
    }

    override fun onScreenPaused(screenName: String, activity: Activity) {
    }
}
