/*
 * Response that returns one FeedBack object as its data.
 */
package com.norneno.data.ws.response

import com.norneno.data.dto.feedback.FeedBack

class SendFeedBackResponse : BaseResponse<FeedBack>()
