package com.norneno.domain.time

import java.util.Calendar

/** Текущее время, новый календарь на каждый вызов */
object CalendarProvider {

    fun now(): Calendar = Calendar.getInstance()
}
