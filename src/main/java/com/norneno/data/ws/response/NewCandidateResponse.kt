/*
 * Response with untyped data; only the shared status fields are typed.
 */
package com.norneno.data.ws.response

class NewCandidateResponse : BaseResponse<Any>()
