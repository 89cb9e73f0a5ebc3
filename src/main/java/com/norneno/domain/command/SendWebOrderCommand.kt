/*
 * Posts a prebuilt JSON web order as is and returns the web order response.
 */
package com.norneno.domain.command

import com.norneno.data.ws.response.SendWebOrderResponse
import com.google.gson.JsonObject

class SendWebOrderCommand(private val order: JsonObject) : ApiCommand<SendWebOrderResponse>(SendWebOrderResponse::class.java) {

    override fun execute(): SendWebOrderResponse {
        return getApi().sendWebOrder(order).execute().body()!!
    }
}
