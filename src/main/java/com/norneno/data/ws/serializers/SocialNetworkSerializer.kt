/*
 * Gson adapter that maps a SocialNetwork to and from a flat JSON object with "network" and "link"
 * string fields, writing the DTO's name to "network" and its url to "link".
 */
package com.norneno.data.ws.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.norneno.data.dto.about.SocialNetwork
import java.lang.reflect.Type

/** {"network": ..., "link": ...} */
class SocialNetworkSerializer : JsonDeserializer<SocialNetwork>, JsonSerializer<SocialNetwork> {

    /**
     * A missing key gives a null element, and asString on it throws, so both fields must be
     * present.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) =
        json.asJsonObject.let { SocialNetwork(it["network"].asString, it["link"].asString) }

    override fun serialize(src: SocialNetwork, typeOfSrc: Type, context: JsonSerializationContext) = JsonObject().apply {
        addProperty("network", src.name)
        addProperty("link", src.url)
    }
}
