/*
 * Converts a TimePeriod to and from a "HH:mm-HH:mm" string, with start and end held as minutes
 * since midnight; the weekly schedule serializer also uses parsePeriod and formatPeriod.
 */
package com.norneno.data.ws.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.norneno.data.dto.delivery.TimePeriod
import java.lang.reflect.Type
import java.util.Locale

/** Период "HH:mm-HH:mm" */
class TimePeriodSerializer : JsonDeserializer<TimePeriod>, JsonSerializer<TimePeriod> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) =
        parsePeriod(json.asString)

    override fun serialize(src: TimePeriod, typeOfSrc: Type, context: JsonSerializationContext) =
        JsonPrimitive(formatPeriod(src))
}

internal fun parsePeriod(value: String): TimePeriod {
    // For example, "09:30 - 18:00" gives 570 and 1080. The destructuring reads only the first two
    // parts, so a value without "-" throws.
    val (start, end) = value.split("-").map { time ->
        time.trim().split(":").let { it[0].toInt() * 60 + it[1].toInt() }
    }
    return TimePeriod(start, end)
}

/**
 * This is the inverse of parsePeriod, so 1080 becomes "18:00"; Locale.US keeps the digits ASCII.
 */
internal fun formatPeriod(period: TimePeriod): String = String.format(
    Locale.US, "%02d:%02d-%02d:%02d",
    period.start / 60, period.start % 60, period.end / 60, period.end % 60
)
