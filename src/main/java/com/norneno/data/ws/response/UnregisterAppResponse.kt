/*
 * Response with untyped data; only BaseResponse's status fields are typed.
 */
package com.norneno.data.ws.response

class UnregisterAppResponse : BaseResponse<Any>()
