// Stand-in for the Facebook SDK set-up: no network; keeps what it was sent.
package com.facebook

import android.content.Context

object FacebookSdk {
    var appId: String? = null
    var appName: String? = null
    var initialized = false

    fun setApplicationId(id: String) { appId = id }
    fun setApplicationName(name: String) { appName = name }
    fun sdkInitialize(context: Context) { initialized = true }
}
