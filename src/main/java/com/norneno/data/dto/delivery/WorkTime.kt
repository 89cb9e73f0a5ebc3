package com.norneno.data.dto.delivery

/** Расписание на неделю, с понедельника; [daysGlued]: один период на день, от первого начала до последнего конца */
class WorkTime(val days: List<WorkTimeDay>, val daysGlued: List<TimePeriod>)
