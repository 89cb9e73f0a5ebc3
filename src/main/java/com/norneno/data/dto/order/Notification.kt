/*
 * Holds a notification's id, title, text and date.
 */
package com.norneno.data.dto.order

import java.util.Date

class Notification(val id: String? = null, val title: String? = null, val text: String? = null, val date: Date? = null)
