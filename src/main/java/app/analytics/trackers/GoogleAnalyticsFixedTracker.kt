package app.analytics.trackers

import android.app.Activity
import android.app.Application
import app.analytics.model.AnalyticsEvent
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

class GoogleAnalyticsFixedTracker : AnalyticsTracker {

    private lateinit var tracker: Tracker

    override fun start(application: Application) {
        val analytics = GoogleAnalytics.getInstance(application)
        tracker = analytics.newTracker("YOUR_GA_TRACKING_ID")
        tracker.x0(true)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        val builder = com.google.android.gms.analytics.c()
        builder.d(event.category)
        builder.c(event.action)
        builder.e(event.label)
        tracker.send(builder.a())
    }

    override fun onScreenResumed(screenName: String, activity: Activity) {
        tracker.A0(screenName)
        tracker.send(com.google.android.gms.analytics.e_2().a())
    }

    override fun onScreenPaused(screenName: String, activity: Activity) {
    }
}
