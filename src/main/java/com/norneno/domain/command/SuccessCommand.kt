/*
 * Deletes the client account through the API and returns the success response.
 */
package com.norneno.domain.command

import com.norneno.data.ws.response.SuccessResponse

class SuccessCommand : ApiCommand<SuccessResponse>(SuccessResponse::class.java) {

    override fun execute(): SuccessResponse {
        return getApi().deleteClient().execute().body()!!
    }
}
