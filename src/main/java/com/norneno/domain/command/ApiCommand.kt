/*
 * Base for server requests that gives subclasses the API services, the current branch, city and
 * district from Firm, and the cached copy's time as a cache-control value.
 */
package com.norneno.domain.command

import app.network.api.ApiClient
import app.network.api.ApiService
import app.settings.prefs.Firm
import com.norneno.data.ws.response.BaseResponse

/** Команда запроса к серверу */
abstract class ApiCommand<T : BaseResponse<*>>(val responseClass: Class<T>) : Command<T> {

    /** Время сохранённой копии ответа, 0 - копии нет; выставляет NorneNoAsyncManager */
    internal var cacheTime: Long = 0L

    /**
     * Empty by default, so responses are not cached unless a subclass overrides this.
     */
    override val cacheKey: String
        get() = ""

    fun getApi(): ApiService = ApiClient.apiService

    fun getSettingsApi(): ApiService = ApiClient.webApiService

    fun branchId(): Int = Firm.branchId

    fun districtId(): Int = Firm.getSelectedDistrict()?.id ?: 0

    fun cityId(): Int = Firm.cityId

    fun getCacheControlValue(): Long = cacheTime
}
