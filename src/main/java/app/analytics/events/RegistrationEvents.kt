/*
 * Sends one "Registered" event in the "User" category with no label; FacebookTracker maps this
 * exact action to its registration event.
 */
package app.analytics.events

import app.analytics.manager.AnalyticsManager
import app.analytics.model.AnalyticsEvent.AnalyticsEventBuilder

object RegistrationEvents {

    fun trackRegistration() {
        val builder = AnalyticsEventBuilder()
        builder.setAction("Registered")
        builder.setCategory("User")
        val event = builder.build()

        AnalyticsManager.getInstance().trackEvent(event)
    }
}
