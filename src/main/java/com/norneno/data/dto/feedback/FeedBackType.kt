/*
 * Two feedback statuses, positive and negative, used by FeedBack.status.
 */
package com.norneno.data.dto.feedback

enum class FeedBackType {
    POSITIVE, NEGATIVE
}
