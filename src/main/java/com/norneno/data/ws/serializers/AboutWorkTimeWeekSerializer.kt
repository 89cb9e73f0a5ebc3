/*
 * Gson adapter for AboutWorkTime that reuses shared week helpers. Reading passes the JSON to
 * parseWeek and builds AboutWorkTime from the days and glued parts of its result, while writing
 * passes only src.days to writeWeek.
 */
package com.norneno.data.ws.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.norneno.data.dto.about.AboutWorkTime
import java.lang.reflect.Type

/** Часы работы заведения, как и [WorkTimeWeekSerializer] */
class AboutWorkTimeWeekSerializer : JsonDeserializer<AboutWorkTime>, JsonSerializer<AboutWorkTime> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) =
        parseWeek(json).let { (days, glued) -> AboutWorkTime(days, glued) }

    override fun serialize(src: AboutWorkTime, typeOfSrc: Type, context: JsonSerializationContext) = writeWeek(src.days)
}
