/*
 * Reports a shortcut tap as a "Click shortCut" event in the "ShortCut" category, passing the
 * caller's name unchanged as the label.
 */
package app.analytics.events

import app.analytics.manager.AnalyticsManager
import app.analytics.model.AnalyticsEvent.AnalyticsEventBuilder

object ShortCutEvents {
    fun trackShortCutClick(name: String) {
        val builder = AnalyticsEventBuilder()
        builder.setAction("Click shortCut")
        builder.setCategory("ShortCut")
        builder.setLabel(name)
        val event = builder.build()

        AnalyticsManager.getInstance().trackEvent(event)
    }
}
