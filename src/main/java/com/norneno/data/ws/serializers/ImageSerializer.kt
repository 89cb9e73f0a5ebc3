/*
 * Maps Image to and from a bare JSON string holding its url, so a value such as "a.jpg" reads as
 * an Image with that url and writes back as the same string.
 */
package com.norneno.data.ws.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.norneno.data.dto.Image
import java.lang.reflect.Type

/** Изображение - строка с адресом */
class ImageSerializer : JsonDeserializer<Image>, JsonSerializer<Image> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) = Image(json.asString)

    override fun serialize(src: Image, typeOfSrc: Type, context: JsonSerializationContext) = JsonPrimitive(src.url)
}
