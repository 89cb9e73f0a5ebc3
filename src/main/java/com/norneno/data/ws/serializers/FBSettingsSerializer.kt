/*
 * Maps FBSettings id and name to the app_id and app_name keys of a JSON object in both directions;
 * reading requires the value to be an object.
 */
package com.norneno.data.ws.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.norneno.data.dto.settings.FBSettings
import java.lang.reflect.Type

/** {"app_id": ..., "app_name": ...} */
class FBSettingsSerializer : JsonDeserializer<FBSettings>, JsonSerializer<FBSettings> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) =
        json.asJsonObject.let { FBSettings(it.text("app_id"), it.text("app_name")) }

    override fun serialize(src: FBSettings, typeOfSrc: Type, context: JsonSerializationContext) = JsonObject().apply {
        addProperty("app_id", src.id)
        addProperty("app_name", src.name)
    }

    /**
     * Gives null for a missing key or a JSON null, so either field may be absent without throwing.
     */
    private fun JsonObject.text(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString
}
