/*
 * Server response type whose data is a list of Notification items.
 */
package com.norneno.data.ws.response

import com.norneno.data.dto.order.Notification

class NotificationResponse : BaseResponse<List<Notification>>()
