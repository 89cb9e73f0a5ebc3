/*
 * Reports push-notification events to the shared AnalyticsManager, each under the "Push" category.
 * Receipt puts the push type's enum name in the label. Swipe and click put that name inside the
 * action and use the label for the gesture, so clicking a type named X yields action "Action Push
 * X" with label "Click".
 */
package app.analytics.events

import app.analytics.manager.AnalyticsManager
import app.analytics.model.AnalyticsEvent.AnalyticsEventBuilder
import com.norneno.data.dto.push.PushType

object PushEvents {

    fun onPushReceived(type: PushType) {
        val builder = AnalyticsEventBuilder()
        builder.setAction("Received Push")
        builder.setCategory("Push")
        builder.setLabel(type.name)
        val event = builder.build()

        AnalyticsManager.getInstance().trackEvent(event)
    }

    fun onPushSwipe(type: PushType) {
        val builder = AnalyticsEventBuilder()
        builder.setAction("Action Push ${type.name}")
        builder.setCategory("Push")
        builder.setLabel("Swipe")
        val event = builder.build()

        AnalyticsManager.getInstance().trackEvent(event)
    }

    fun onPushClick(type: PushType) {
        val builder = AnalyticsEventBuilder()
        builder.setAction("Action Push ${type.name}")
        builder.setCategory("Push")
        builder.setLabel("Click")
        val event = builder.build()

        AnalyticsManager.getInstance().trackEvent(event)
    }
}
