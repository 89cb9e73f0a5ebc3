/*
 * Converts Sunday-first day numbers: Sunday 1 becomes (1+5)%7+1 = 7, and Monday 2 becomes 1.
 */
package com.norneno.domain.time

import java.util.Calendar

object CalendarUtils {

    /** День недели: понедельник 1 … воскресенье 7 */
    fun getDayOfWeek(calendar: Calendar): Int = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1
}
