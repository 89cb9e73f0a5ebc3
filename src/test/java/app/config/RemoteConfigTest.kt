/*
 * Robolectric test that RemoteConfig.getValue returns a string resource by name and null for a
 * name the app lacks, which getString turns into an empty string.
 */
package app.config

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    @Test
    fun givesStringResourcesByNameAndEmptyWhereTheAppHasNone() {
        assertEquals("%1\$s в %2\$s", RemoteConfig.getValue("notification_time_format"))
        assertNull(RemoteConfig.getValue("flurry_key"))
        assertEquals("", RemoteConfig.getString("flurry_key"))
    }
}
