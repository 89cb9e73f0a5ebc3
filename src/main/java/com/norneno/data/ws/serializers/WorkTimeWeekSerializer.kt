/*
 * Reads and writes a week schedule as a JSON array of per-day arrays of "HH:mm-HH:mm" strings.
 * Deserializing builds the days and also one glued period per day, running from its first start to
 * its last end. Serializing writes back only the days, since the glued list is derived from them.
 */
package com.norneno.data.ws.serializers

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.norneno.data.dto.delivery.TimePeriod
import com.norneno.data.dto.delivery.WorkTime
import com.norneno.data.dto.delivery.WorkTimeDay
import java.lang.reflect.Type

/** Расписание: семь массивов периодов, с понедельника */
class WorkTimeWeekSerializer : JsonDeserializer<WorkTime>, JsonSerializer<WorkTime> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) =
        parseWeek(json).let { (days, glued) -> WorkTime(days, glued) }

    override fun serialize(src: WorkTime, typeOfSrc: Type, context: JsonSerializationContext) = writeWeek(src.days)
}

/** Дни недели и по одному периоду на день: от первого начала до последнего конца */
internal fun parseWeek(json: JsonElement): Pair<List<WorkTimeDay>, List<TimePeriod>> {
    val days = json.asJsonArray.map { day -> WorkTimeDay(day.asJsonArray.map { parsePeriod(it.asString) }) }
    // Uses the first and last entries as listed, so ["09:00-13:00","14:00-18:00"] glue to
    // 540..1080; a day with no periods gets TimePeriod.empty().
    val glued = days.map {
        if (it.periods.isEmpty()) TimePeriod.empty() else TimePeriod(it.periods.first().start, it.periods.last().end)
    }
    return days to glued
}

internal fun writeWeek(days: List<WorkTimeDay>) = JsonArray().apply {
    days.forEach { day -> add(JsonArray().apply { day.periods.forEach { add(formatPeriod(it)) } }) }
}
