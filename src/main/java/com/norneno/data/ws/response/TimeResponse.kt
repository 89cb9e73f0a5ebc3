package com.norneno.data.ws.response

/** Время сервера, unix-секунды */
class TimeResponse : BaseResponse<Long>()
