/*
 * Registers the app with the server by sending the given push token.
 */
package com.norneno.domain.command

import com.norneno.data.ws.response.SendStaticResponse

class SendPushTokenCommand(private val pushToken: String) : ApiCommand<SendStaticResponse>(SendStaticResponse::class.java)  {

    override fun execute(): SendStaticResponse {
        return getApi().registerApp(pushToken).execute().body()!!
    }
}
