/*
 * A server reply holding a mutable list of feedback entries.
 */
package com.norneno.data.ws.response

import com.norneno.data.dto.feedback.FeedBack

class FeedBackResponse : BaseResponse<Any>() {
    var feedBacks: MutableList<FeedBack>? = null
}
