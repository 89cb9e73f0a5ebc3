/*
 * Reports a sale tap as a single "Click in Sale" event under the "Sale" category, with no label,
 * through AnalyticsManager.
 */
package app.analytics.events

import app.analytics.manager.AnalyticsManager
import app.analytics.model.AnalyticsEvent.AnalyticsEventBuilder

object SaleEvents {
    fun trackSaleClick() {
        val builder = AnalyticsEventBuilder()
        builder.setAction("Click in Sale")
        builder.setCategory("Sale")
        val event = builder.build()

        AnalyticsManager.getInstance().trackEvent(event)
    }
}
