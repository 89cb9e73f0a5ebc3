/*
 * Forwards log messages, caught exceptions, the user id and two custom keys to Firebase
 * Crashlytics, fetching the shared instance again on every call.
 */
package com.norneno.domain.enummap

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashReporter {

    fun log(message: String) = FirebaseCrashlytics.getInstance().log(message)

    fun logException(throwable: Throwable) = FirebaseCrashlytics.getInstance().recordException(throwable)

    fun setUserId(userId: String) = FirebaseCrashlytics.getInstance().setUserId(userId)

    fun setAppKeys(appName: String, country: String) {
        FirebaseCrashlytics.getInstance().setCustomKey("AppName", appName)
        FirebaseCrashlytics.getInstance().setCustomKey("Country", country)
    }
}
