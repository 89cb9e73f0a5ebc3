package com.norneno.data.ws.response

/** Идентификаторы избранных позиций */
class FavoriteResponse : BaseResponse<List<Int>>()
