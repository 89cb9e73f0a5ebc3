/*
 * Holds one feedback entry: its id, name, text, status and date.
 */
package com.norneno.data.dto.feedback

import java.util.Date

class FeedBack(
    val id: Int = 0,
    val name: String? = null,
    val text: String? = null,
    val status: FeedBackType? = null,
    val date: Date? = null
)
