/*
 * Holds one analytics event; the nested builder chains setters that each return the builder, and
 * any text field left unset stays empty.
 */
package app.analytics.model

class AnalyticsEvent(val action: String, val category: String, val label: String, val params: Map<String, Any>) {

    class AnalyticsEventBuilder {
        private var action = ""
        private var category = ""
        private var label = ""
        val params = mutableMapOf<String, Any>()

        fun setAction(action: String) = apply { this.action = action }
        fun setCategory(category: String) = apply { this.category = category }
        fun setLabel(label: String) = apply { this.label = label }
        /**
         * toMap copies params, so later puts on the builder leave the built event unchanged.
         */
        fun build() = AnalyticsEvent(action, category, label, params.toMap())
    }
}
