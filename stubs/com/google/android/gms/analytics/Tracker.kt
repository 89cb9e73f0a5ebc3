// Stand-in for a Google Analytics tracker: no network; keeps the hits sent.
package com.google.android.gms.analytics

class Tracker(val key: String) {
    var exceptionReporting = false
    var screen: String? = null
    val hits = mutableListOf<Map<String, String>>()

    fun enableExceptionReporting(enable: Boolean) { exceptionReporting = enable }
    fun setScreenName(name: String) { screen = name }
    fun send(hit: Map<String, String>) { hits += hit }
}
