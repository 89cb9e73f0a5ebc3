/*
 * Fetches order feedback with no parameters and returns the body; a null body makes !! throw.
 */
package com.norneno.domain.command

import com.norneno.data.ws.response.OrderFeedBackResponse

class OrderFeedBackCommand internal constructor() : ApiCommand<OrderFeedBackResponse>(OrderFeedBackResponse::class.java) {

    override fun execute(): OrderFeedBackResponse {
        return getApi().getOrderFeedbacks().execute().body()!!
    }
}
