// Stand-in for a Google Analytics tracker (shrunk names, as the app calls it): no network; keeps the hits sent.
package com.google.android.gms.analytics

class Tracker(val key: String) {
    var exceptionReporting = false
    var screenName: String? = null
    val hits = mutableListOf<Map<String, String>>()

    fun x0(enable: Boolean) { exceptionReporting = enable }
    fun A0(name: String) { screenName = name }
    fun send(hit: Map<String, String>) { hits += hit }
}
