package com.norneno.data.dto.about

import com.norneno.data.dto.delivery.TimePeriod
import com.norneno.data.dto.delivery.WorkTimeDay

/** Часы работы заведения на неделю, с понедельника */
class AboutWorkTime(val days: List<WorkTimeDay>, val daysGlued: List<TimePeriod>)
