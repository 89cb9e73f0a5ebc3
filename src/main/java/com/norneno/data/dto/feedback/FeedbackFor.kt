/*
 * Feedback scope; lowerName gives the constant name in lowercase, for example client.
 */
package com.norneno.data.dto.feedback

import java.util.Locale

/** Чьи отзывы запрашиваются */
enum class FeedbackFor {
    CLIENT, ALL;

    val lowerName: String
        get() = name.lowercase(Locale.US)
}
