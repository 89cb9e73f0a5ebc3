package com.norneno.data.dto.delivery

/** Период времени в минутах от начала суток; [end] меньше [start] у периода через полночь */
class TimePeriod(val start: Int, val end: Int) {

    companion object {
        fun empty() = TimePeriod(0, 0)
    }
}
