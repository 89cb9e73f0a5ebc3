// Stand-in for the Google Analytics hit builders: each builds the fields of one hit.
package com.google.android.gms.analytics

class HitBuilders {

    class EventBuilder {
        private val hit = mutableMapOf("type" to "event")

        fun setCategory(category: String) = apply { hit["category"] = category }
        fun setAction(action: String) = apply { hit["action"] = action }
        fun setLabel(label: String) = apply { hit["label"] = label }
        fun build(): Map<String, String> = hit.toMap()
    }

    class ScreenViewBuilder {
        fun build(): Map<String, String> = mapOf("type" to "screenview")
    }
}
