/*
 * Response that returns one Order as its data.
 */
package com.norneno.data.ws.response

import com.norneno.data.dto.order.Order

class SendOrderResponse : BaseResponse<Order>()
