/*
 * Response whose data is a Boolean result.
 */
package com.norneno.data.ws.response

class SendStaticResponse : BaseResponse<Boolean>()
