// Stand-in for the Google Analytics event hit builder (shrunk names, as the app calls it).
package com.google.android.gms.analytics

class c {
    private val hit = mutableMapOf("type" to "event")

    fun d(category: String) { hit["category"] = category }
    fun c(action: String) { hit["action"] = action }
    fun e(label: String) { hit["label"] = label }
    fun a(): Map<String, String> = hit.toMap()
}
