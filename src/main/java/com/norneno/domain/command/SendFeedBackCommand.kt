/*
 * Sends text feedback for an order, with its feedback type as a string.
 */
package com.norneno.domain.command

import com.norneno.data.dto.feedback.FeedBackType
import com.norneno.data.ws.response.SendFeedBackResponse
import java.util.Locale

class SendFeedBackCommand(private val text: String, private val status: FeedBackType, private val orderId: String) : ApiCommand<SendFeedBackResponse>(SendFeedBackResponse::class.java) {

    override fun execute(): SendFeedBackResponse {
        // Locale.US keeps the lowercasing independent of the device locale, so an upper-case enum
        // name is always sent in plain lower case.
        val statusName = status.name.lowercase(Locale.US)
        return getApi().sendFeedBack(text, statusName, orderId).execute().body()!!
    }

}
