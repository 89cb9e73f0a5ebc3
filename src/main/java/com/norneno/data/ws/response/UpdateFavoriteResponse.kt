/*
 * Response whose data is a list of Int values.
 */
package com.norneno.data.ws.response

class UpdateFavoriteResponse : BaseResponse<List<Int>>()
