/*
 * Fetches the favorite items through an empty @Inject constructor. Its cache key is built from the
 * branch and district ids.
 */
package com.norneno.domain.command

import com.norneno.data.ws.response.FavoriteResponse
import javax.inject.Inject

class FavoriteItemsCommand @Inject constructor() : ApiCommand<FavoriteResponse>(FavoriteResponse::class.java) {

    override val cacheKey: String
        get() = "getFavoriteItems_" + this.branchId() + "_districtId_" + districtId()

    override fun execute(): FavoriteResponse {
        return getApi().getFavoriteItems().execute().body()!!
    }
}
