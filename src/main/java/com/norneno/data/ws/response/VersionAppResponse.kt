package com.norneno.data.ws.response

/** Последняя версия приложения */
class VersionAppResponse : BaseResponse<String>()
