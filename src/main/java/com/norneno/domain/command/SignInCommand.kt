/*
 * Signs in with the given JSON credentials. When the response carries an auth block with a session
 * id, that id is stored in UserPrefs; otherwise the stored session is left unchanged.
 */
package com.norneno.domain.command

import app.settings.prefs.UserPrefs
import com.norneno.data.ws.response.AuthResponse
import com.google.gson.JsonObject

class SignInCommand(private val json: JsonObject) : ApiCommand<AuthResponse>(AuthResponse::class.java) {

    override fun execute(): AuthResponse {
        val response = getApi().signIn(json).execute().body()!!
        val auth = response.auth
        if (auth != null) {
            val sessionId = auth.sessionId
            if (sessionId != null) {
                UserPrefs.setSessionId(sessionId)
            }
        }
        return response
    }
}
