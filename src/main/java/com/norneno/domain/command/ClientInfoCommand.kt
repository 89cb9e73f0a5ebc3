/*
 * Fetches the signed-in client's profile and stores its data in UserPrefs only when the response
 * is neither cached nor an error. The cache key changes with the session id.
 */
package com.norneno.domain.command

import app.settings.prefs.UserPrefs
import com.norneno.data.ws.response.ClientResponse

class ClientInfoCommand : ApiCommand<ClientResponse>(ClientResponse::class.java) {

    override val cacheKey: String
        get() = "ClientCommand" + UserPrefs.getSessionId()

    override fun execute(): ClientResponse {
        val response = getApi().getClientInfo(getCacheControlValue()).execute().body()!!
        if (!response.isCache && !response.isError) {
            UserPrefs.setClient(response.data)
        }
        return response
    }
}
