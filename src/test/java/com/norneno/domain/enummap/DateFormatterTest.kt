/*
 * Under the Russian locale, formatNotificationDate writes the day, the month name and the time. It
 * adds the year only when the date falls in a year other than the current one.
 */
package com.norneno.domain.enummap

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class DateFormatterTest {

    @Test
    fun showsTheYearOnlyForAnotherYear() {
        // Starts from now so that the year is the current one.
        val date = Calendar.getInstance()
        date.set(Calendar.MONTH, Calendar.MARCH)
        date.set(Calendar.DAY_OF_MONTH, 5)
        date.set(Calendar.HOUR_OF_DAY, 14)
        date.set(Calendar.MINUTE, 30)
        assertEquals("5 марта в 14:30", DateFormatter.formatNotificationDate(date.time))
        // Going one year back brings the year into the text.
        date.add(Calendar.YEAR, -1)
        assertEquals("5 марта ${date.get(Calendar.YEAR)} в 14:30", DateFormatter.formatNotificationDate(date.time))
    }
}
