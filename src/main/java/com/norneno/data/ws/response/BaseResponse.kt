package com.norneno.data.ws.response

import com.norneno.data.dto.FieldError

/**
 * Общий ответ сервера.
 * [isCache]: с присланного времени кэша данные не изменились, берётся сохранённая копия.
 */
open class BaseResponse<T> {
    var isError: Boolean = false
    var isCache: Boolean = false
    var data: T? = null
    var message: String? = null
    var errors: List<FieldError>? = null
}
