package com.norneno.domain.manager

import com.norneno.data.ws.response.BaseResponse
import com.norneno.domain.async.callback.Callback
import com.norneno.domain.command.Command

/**
 * Runs commands and wipes cached data; every response type is bounded by BaseResponse.
 */
interface DataManager {
    /**
     * Удаление всех отложенных и текущих операций.
     */
    fun cancelAll()

    /**
     * Выполнить команду.
     *
     * @param command выполняемая команда
     */
    fun <T : BaseResponse<*>> execute(command: Command<T>)

    /**
     * Выполнить команду с передачей результата в колбэк.
     *
     * @param command выполняемая команда
     * @param callback получатель результата
     * @param cancelable признак отменяемой команды
     */
    fun <T : BaseResponse<*>> execute(command: Command<T>, callback: Callback<in T>?, cancelable: Boolean = true)

    /**
     * Сброс всех настроек и данных
     */
    fun resetAllSettings(removePreviousUserData: Boolean = true)

    /**
     * Очистка кэша
     */
    fun clearUserCache()

    /**
     * In DataManagerImpl, includeTranslations = false turns flag 6 off and withoutGlide = true
     * clears the image cache; the defaults do both.
     */
    fun clearCache(includeTranslations: Boolean = false, withoutGlide: Boolean = true)
}
