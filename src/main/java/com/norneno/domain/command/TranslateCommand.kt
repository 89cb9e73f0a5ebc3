/*
 * Fetches translations; the cache key is the default locale's language code, so switching the
 * device from en to de uses a different cache entry.
 */
package com.norneno.domain.command

import com.norneno.data.ws.response.TranslateResponse
import java.util.Locale

class TranslateCommand internal constructor() : ApiCommand<TranslateResponse>(TranslateResponse::class.java) {

    override val cacheKey: String
        get() = Locale.getDefault().language

    override fun execute(): TranslateResponse {
        return getSettingsApi().getTranslations(timestamp = getCacheControlValue()).execute().body()!!
    }
}
