/*
 * CrashReporter passes log lines, exceptions, the user id and app keys to FirebaseCrashlytics. The
 * test reads each back from the Crashlytics instance, with the app name under AppName and the
 * country under Country.
 */
package com.norneno.domain.enummap

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.*
import org.junit.Test

class CrashReporterTest {

    @Test
    fun handsReportsToTheCrashReporter() {
        val error = IllegalStateException("x")
        CrashReporter.log("start")
        CrashReporter.logException(error)
        CrashReporter.setUserId("42")
        CrashReporter.setAppKeys("Mr & Mrs Rose", "RU")
        with(FirebaseCrashlytics.getInstance()) {
            assertEquals("start", logs.last())
            assertSame(error, exceptions.last())
            assertEquals("42", user)
            assertEquals(mapOf("AppName" to "Mr & Mrs Rose", "Country" to "RU"), keys)
        }
    }
}
