/*
 * Response whose data is untyped; only the BaseResponse fields are typed.
 */
package com.norneno.data.ws.response

class OrderLocationResponse : BaseResponse<Any>()
