/*
 * Common contract for each analytics backend: start with the Application, then receive events and
 * screen resume and pause notifications.
 */
package app.analytics.trackers

import android.app.Activity
import android.app.Application
import app.analytics.model.AnalyticsEvent

interface AnalyticsTracker {
    fun start(application: Application)
    fun trackEvent(event: AnalyticsEvent)
    fun onScreenResumed(screenName: String, activity: Activity)
    fun onScreenPaused(screenName: String, activity: Activity)
}
