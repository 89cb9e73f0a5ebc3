/*
 * Signs out and clears the stored session id, but only when the response has data; otherwise the
 * session stays.
 */
package com.norneno.domain.command

import app.settings.prefs.UserPrefs
import com.norneno.data.ws.response.ClientResponse

class SignOutCommand : ApiCommand<ClientResponse>(ClientResponse::class.java) {

    override fun execute(): ClientResponse {
        val response = getApi().signOut().execute().body()!!
        if (response.data != null) {
            UserPrefs.setSessionId(null)
        }
        return response
    }
}
