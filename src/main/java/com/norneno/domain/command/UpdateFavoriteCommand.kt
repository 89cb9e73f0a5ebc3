/*
 * Sends a caller-built JSON body to update the favorite items and returns the server's response.
 */
package com.norneno.domain.command

import com.norneno.data.ws.response.UpdateFavoriteResponse
import com.google.gson.JsonObject

class UpdateFavoriteCommand(private val body: JsonObject) : ApiCommand<UpdateFavoriteResponse>(UpdateFavoriteResponse::class.java) {

    override fun execute(): UpdateFavoriteResponse {
        return getApi().updateFavoriteItems(body).execute().body()!!
    }
}
