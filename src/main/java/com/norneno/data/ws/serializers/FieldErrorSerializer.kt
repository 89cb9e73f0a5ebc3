/*
 * Reads a FieldError from an object's name and error strings. Both keys must exist, since a
 * missing one yields null and asString on it throws.
 */
package com.norneno.data.ws.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.norneno.data.dto.FieldError
import java.lang.reflect.Type

/** {"name": поле, "error": текст} */
class FieldErrorSerializer : JsonDeserializer<FieldError> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) =
        json.asJsonObject.let { FieldError(it["name"].asString, it["error"].asString) }
}
