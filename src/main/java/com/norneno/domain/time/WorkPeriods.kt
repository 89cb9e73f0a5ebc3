package com.norneno.domain.time

import com.norneno.data.dto.delivery.TimePeriod
import java.util.Calendar

object WorkPeriods {

    /** Попадает ли время в один из периодов; период через полночь действует до 24:00 и с 0:00 */
    fun isActiveAt(periods: List<TimePeriod>, calendar: Calendar): Boolean {
        val minute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        return periods.any {
            if (it.end < it.start) minute >= it.start || minute < it.end
            else minute >= it.start && minute < it.end
        }
    }

    fun isActiveNow(periods: List<TimePeriod>): Boolean = isActiveAt(periods, CalendarProvider.now())
}
