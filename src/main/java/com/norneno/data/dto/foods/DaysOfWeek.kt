package com.norneno.data.dto.foods

/** Дни недели: 1 - понедельник ... 7 - воскресенье */
class DaysOfWeek(val days: List<Int>) {

    operator fun contains(day: Int) = day in days
}
