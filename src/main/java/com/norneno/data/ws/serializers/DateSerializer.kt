/*
 * Converts between Date and unix seconds. Reading multiplies the number by 1000, and writing
 * divides the millisecond time by 1000 and drops the remainder; for example, 90 reads as 90000 ms
 * and 1999 ms writes as 1.
 */
package com.norneno.data.ws.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Date

/** Дата в unix-секундах */
class DateSerializer : JsonDeserializer<Date>, JsonSerializer<Date> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) = Date(json.asLong * 1000)

    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext) = JsonPrimitive(src.time / 1000)
}
