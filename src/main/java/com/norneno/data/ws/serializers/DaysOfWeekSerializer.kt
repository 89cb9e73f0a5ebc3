/*
 * Maps DaysOfWeek to and from a JSON array of day numbers, so [1,5] gives days 1 and 5. Reading
 * throws when the value is not an array or an element is not a number, and writing lets the
 * context serialize the list.
 */
package com.norneno.data.ws.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.norneno.data.dto.foods.DaysOfWeek
import java.lang.reflect.Type

/** Дни недели номерами 1..7 */
class DaysOfWeekSerializer : JsonDeserializer<DaysOfWeek>, JsonSerializer<DaysOfWeek> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) =
        DaysOfWeek(json.asJsonArray.map { it.asInt })

    override fun serialize(src: DaysOfWeek, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        context.serialize(src.days)
}
