// Stand-in for the Facebook SDK set-up (shrunk names, as the app calls it): no network; keeps what it was sent.
package com.facebook

import android.content.Context

object FacebookSdk {
    var appId: String? = null
    var appName: String? = null
    var initialized = false

    fun B(id: String) { appId = id }
    fun C(name: String) { appName = name }
    fun z(context: Context) { initialized = true }
}
