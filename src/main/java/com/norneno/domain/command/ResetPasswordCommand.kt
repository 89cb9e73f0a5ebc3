/*
 * Posts a password reset request whose JSON body holds just the email property, and returns the
 * success response.
 */
package com.norneno.domain.command

import com.norneno.data.ws.response.SuccessResponse
import com.google.gson.JsonObject

class ResetPasswordCommand(private val email: String) : ApiCommand<SuccessResponse>(SuccessResponse::class.java) {

    override fun execute(): SuccessResponse {
        val json = JsonObject()
        json.addProperty("email", email)
        return getApi().resetPassword(json).execute().body()!!
    }
}
