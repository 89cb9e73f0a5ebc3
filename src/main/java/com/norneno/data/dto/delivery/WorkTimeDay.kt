/*
 * A day's list of time periods; empty() gives a day with none.
 */
package com.norneno.data.dto.delivery

class WorkTimeDay(val periods: List<TimePeriod>) {

    companion object {
        fun empty() = WorkTimeDay(emptyList())
    }
}
