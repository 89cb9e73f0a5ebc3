package com.norneno.domain.async.callback

/** Получатель результата команды, вызывается в главном потоке */
open class Callback<T>(
    private val success: (T) -> Unit,
    private val error: (Throwable) -> Unit = {}
) {
    open fun onSuccess(result: T) = success(result)

    open fun onError(e: Throwable) = error(e)
}
