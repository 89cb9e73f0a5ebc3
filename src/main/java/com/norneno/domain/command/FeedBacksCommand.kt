/*
 * Fetches feedback for one branch, then sorts the returned list by date in place and returns that
 * same response object. The cache key joins user type, branch id and token, so each combination
 * gets its own entry.
 */
package com.norneno.domain.command

import com.norneno.data.dto.feedback.FeedBack
import com.norneno.data.dto.feedback.FeedbackFor
import com.norneno.data.ws.response.FeedBackResponse
import com.norneno.presentation.feature.feedback.view.FeedbackUserType

class FeedBacksCommand internal constructor(private val userType: FeedbackUserType, private val branchId: Int, private val authToken: String?) : ApiCommand<FeedBackResponse>(FeedBackResponse::class.java) {

    override val cacheKey: String
        get() = "GetFeedBacksCommand_$userType$branchId$authToken"

    /**
     * Sorts oldest first; compareValues puts a null date before any non-null one.
     */
    private class FeedBackDateComparator : Comparator<FeedBack> {
        override fun compare(a: FeedBack, b: FeedBack): Int {
            return compareValues(a.date, b.date)
        }
    }

    override fun execute(): FeedBackResponse {
        // FEEDBACK_USER asks for client feedback only, and any other user type asks for all
        // feedback; a null body makes !! throw.
        val result = getApi().getFeedBack(branchId, authToken, getCacheControlValue(), (if (userType == FeedbackUserType.FEEDBACK_USER) FeedbackFor.CLIENT else FeedbackFor.ALL).lowerName).execute().body()!!
        sortFeedBacks(result)
        return result
    }

    private fun sortFeedBacks(result: FeedBackResponse) {
        if (result.feedBacks == null || (result.feedBacks!!.isEmpty())) {
            return
        }
        result.feedBacks!!.sortWith(FeedBackDateComparator())
    }
}
