package com.norneno.domain.command

import com.norneno.data.dto.feedback.FeedBack
import com.norneno.data.dto.feedback.FeedbackFor
import com.norneno.data.ws.response.FeedBackResponse
import com.norneno.presentation.feature.feedback.view.FeedbackUserType

class FeedBacksCommand internal constructor(private val userType: FeedbackUserType, private val branchId: Int, private val authToken: String?) : ApiCommand<FeedBackResponse>(FeedBackResponse::class.java) {

    override val cacheKey: String
        get() = "GetFeedBacksCommand_$userType$branchId$authToken"

    private class FeedBackDateComparator : Comparator<FeedBack> {
        override fun compare(a: FeedBack, b: FeedBack): Int {
            return compareValues(a.date, b.date)
        }
    }

    override fun execute(): FeedBackResponse {
        val the_result = getApi().getFeedBack(branchId, authToken, getCacheControlValue(), (if (userType == FeedbackUserType.FEEDBACK_USER) FeedbackFor.CLIENT else FeedbackFor.ALL).lowerName).execute().body()!!
        sortFeedBacks(the_result)
        return the_result
    }

    private fun sortFeedBacks(the_result: FeedBackResponse) {
        if (the_result.feedBacks == null || (the_result.feedBacks!!.isEmpty())) {
            return
        }
        the_result.feedBacks!!.sortWith(FeedBackDateComparator())
    }
}
