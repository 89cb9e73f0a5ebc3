package com.norneno.domain.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Формат даты по шаблону; "d MMMM" даёт месяц в родительном падеже */
class PatternDateFormat(pattern: String, locale: Locale) {

    private val dateFormat = SimpleDateFormat(pattern, locale)

    fun format(date: Date): String = dateFormat.format(date)
}
