/*
 * Fetches one page of order history for the given token; this command does not override cacheKey,
 * and the API call takes page before token.
 */
package com.norneno.domain.command

import com.norneno.data.ws.response.OrderHistoryResponse

class OrderHistoryCommand internal constructor(private val token: String?, private val page: Int) : ApiCommand<OrderHistoryResponse>(OrderHistoryResponse::class.java) {

    override fun execute(): OrderHistoryResponse {
        return getApi().getOrderHistory(page, token).execute().body()!!
    }
}
