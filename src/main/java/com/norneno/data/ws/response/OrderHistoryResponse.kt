/*
 * Server response type whose data is a list of orders.
 */
package com.norneno.data.ws.response

import com.norneno.data.dto.order.Order

class OrderHistoryResponse : BaseResponse<List<Order>>()
