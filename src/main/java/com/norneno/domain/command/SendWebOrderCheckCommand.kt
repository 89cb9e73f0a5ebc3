/*
 * Asks the server for the state of a web order transaction by posting its id.
 */
package com.norneno.domain.command

import com.norneno.data.ws.response.SendWebOrderResponse
import com.google.gson.JsonObject

class SendWebOrderCheckCommand(private val transactionId: String) : ApiCommand<SendWebOrderResponse>(SendWebOrderResponse::class.java) {

    override fun execute(): SendWebOrderResponse {
        val json = JsonObject()
        // The body becomes {"transaction_id": id, "action": "check"}.
        json.addProperty("transaction_id", transactionId)
        json.addProperty("action", "check")
        return getApi().checkTransaction(json).execute().body()!!
    }

}
