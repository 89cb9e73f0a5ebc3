/*
 * Response whose data is a Boolean success value.
 */
package com.norneno.data.ws.response

class SuccessResponse : BaseResponse<Boolean>()
