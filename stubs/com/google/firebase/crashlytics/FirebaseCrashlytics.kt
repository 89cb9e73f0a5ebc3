// Stand-in for Firebase Crashlytics: no network; keeps what it was sent.
package com.google.firebase.crashlytics

class FirebaseCrashlytics {
    val logs = mutableListOf<String>()
    val exceptions = mutableListOf<Throwable>()
    var user: String? = null
    val keys = mutableMapOf<String, String>()

    fun log(message: String) { logs += message }
    /**
     * Only listed here; Crashlytics sends recorded exceptions in its reports.
     */
    fun recordException(throwable: Throwable) { exceptions += throwable }
    fun setUserId(id: String) { user = id }
    fun setCustomKey(key: String, value: String) { keys[key] = value }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
