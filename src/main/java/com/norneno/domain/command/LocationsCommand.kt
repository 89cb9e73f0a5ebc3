/*
 * Loads the location list from the settings API and persists it through LocationsSaver only when
 * the command was built with cacheResult true.
 */
package com.norneno.domain.command

import com.norneno.data.ws.response.LocationsResponse
import com.norneno.domain.enummap.LocationsSaver

open class LocationsCommand
/**
 * @param cacheResult флаг о кэшировании результата. По-умолчанию, если не передавать ничего, false
 */
constructor(private var cacheResult: Boolean = false) : ApiCommand<LocationsResponse>(LocationsResponse::class.java) {

    override val cacheKey: String
        get() = "getLocations"

    override fun execute(): LocationsResponse {
        val locationsContainer = getSettingsApi().getLocations(getCacheControlValue()).execute()
        val result = locationsContainer.body()!!

        // Error and cached responses are never saved, so stored locations come only from a live,
        // successful call.
        if (!result.isError && !result.isCache && cacheResult) {
            LocationsSaver(result).save()
        }

        return result
    }
}
