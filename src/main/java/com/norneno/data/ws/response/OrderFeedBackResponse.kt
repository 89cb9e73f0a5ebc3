package com.norneno.data.ws.response

import com.norneno.data.dto.order.Order

/** Заказы, ожидающие отзыва */
class OrderFeedBackResponse : BaseResponse<List<Order>>()
