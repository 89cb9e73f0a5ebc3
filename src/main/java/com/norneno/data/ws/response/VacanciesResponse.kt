/*
 * Response with untyped data, read through BaseResponse's shared fields.
 */
package com.norneno.data.ws.response

class VacanciesResponse : BaseResponse<Any>()
