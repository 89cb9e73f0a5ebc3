// Stand-in for the Google Analytics screen view hit builder (shrunk names, as the app calls it).
package com.google.android.gms.analytics

class e_2 {
    fun a(): Map<String, String> = mapOf("type" to "screenview")
}
