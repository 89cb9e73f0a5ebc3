/*
 * Builds a notification timestamp from a date. It formats the day and month, adds the year only
 * when it differs from the current year, formats the time as HH:mm, and fills both parts into a
 * format string from resources.
 */
package com.norneno.domain.enummap

import android.annotation.SuppressLint
import app.core.utils.getResString
import com.norneno.domain.time.CalendarProvider
import com.norneno.domain.time.PatternDateFormat
import ru.NorneNo.EiskFlowerShopMrMrsrose.R
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The lazy formats read Locale.getDefault() on first use and keep that locale afterwards.
 */
@SuppressLint("ConstantLocale")
object DateFormatter {

    private val dayMonthFormat by
    lazy { PatternDateFormat("d MMMM", Locale.getDefault()) }
    private val dayMonthYearFormat by
    lazy { PatternDateFormat("d MMMM yyyy", Locale.getDefault()) }
    private val timeFormat by
    lazy { PatternDateFormat("HH:mm", Locale.getDefault()) }

    private val notificationTimeFormat by
    lazy { getResString(R.string.notification_time_format) }

    fun formatNotificationDate(date: Date): String {
        // Two calendars come from CalendarProvider.now(): the first only supplies the current
        // year, the second is overwritten with the date.
        val currentYear = CalendarProvider.now().get(Calendar.YEAR)
        return CalendarProvider.now().let { calendar ->
            calendar.time = date
            // A date from last year gets "d MMMM yyyy"; a date from this year gets "d MMMM".
            val notificationDate = if (calendar.get(Calendar.YEAR) != currentYear) {
                dayMonthYearFormat.format(date)
            } else {
                dayMonthFormat.format(date)
            }
            val notificationTime = timeFormat.format(date)
            String.format(notificationTimeFormat, notificationDate, notificationTime)
        }
    }
}
