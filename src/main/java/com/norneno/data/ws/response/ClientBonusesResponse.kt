/*
 * A bonuses reply that adds no fields to BaseResponse with Any data.
 */
package com.norneno.data.ws.response

class ClientBonusesResponse : BaseResponse<Any>()
