package com.norneno.domain.command

import com.norneno.data.ws.response.FavoriteResponse

class FavoriteItemsCommand : ApiCommand<FavoriteResponse>(FavoriteResponse::class.java) {

    override val cacheKey: String
        get() = "getFavoriteItems_" + this.branchId() + "_districtId_" + districtId()

    override fun execute(): FavoriteResponse {
        return getApi().getFavoriteItems().execute().body()!!
    }
}
