// Stand-in for Google Analytics: no network; keeps the trackers it made.
package com.google.android.gms.analytics

import android.content.Context

class GoogleAnalytics {
    val trackers = mutableListOf<Tracker>()

    fun newTracker(key: String) = Tracker(key).also { trackers += it }

    companion object {
        private val instance = GoogleAnalytics()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
