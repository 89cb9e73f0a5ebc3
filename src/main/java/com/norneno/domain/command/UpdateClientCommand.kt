/*
 * Updates the client's name and optional birth date, then stores the returned client in UserPrefs
 * unless the response is cached or an error.
 */
package com.norneno.domain.command

import app.settings.prefs.UserPrefs
import com.norneno.data.ws.response.ClientResponse
import com.google.gson.JsonObject

class UpdateClientCommand(private val name: String, private val dateOfBirth: String?) : ApiCommand<ClientResponse>(ClientResponse::class.java) {

    /**
     * Built once on first use, so repeated execute calls send the same body.
     */
    private val body: JsonObject by lazy {
        buildBody()
    }

    override fun execute(): ClientResponse {
        val response = getApi().updateClient(body).execute().body()!!
        if (!response.isCache && !response.isError) {
            UserPrefs.setClient(response.data)
        }
        return response
    }

    private fun buildBody(): JsonObject {
        val json = JsonObject()
        json.addProperty("action", "update")
        json.addProperty("name", name)

        // A null or empty date leaves date_of_birth out, giving just {"action": "update", "name":
        // name}.
        if (dateOfBirth.isNullOrEmpty()) {
            return json
        }

        json.addProperty("date_of_birth", dateOfBirth)
        return json
    }
}
