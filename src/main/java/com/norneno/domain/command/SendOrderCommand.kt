/*
 * Posts a prebuilt JSON order to the API as is and returns the order response.
 */
package com.norneno.domain.command

import com.norneno.data.ws.response.SendOrderResponse
import com.google.gson.JsonObject

class SendOrderCommand(private val order: JsonObject) : ApiCommand<SendOrderResponse>(SendOrderResponse::class.java) {

    override fun execute(): SendOrderResponse {
        return getApi().sendOrder(order).execute().body()!!
    }
}
