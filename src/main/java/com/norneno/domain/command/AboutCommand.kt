/*
 * Fetches the about response for the current district synchronously; the !! makes a missing body
 * throw instead of returning null.
 */
package com.norneno.domain.command

import com.norneno.data.ws.response.AboutResponse

class AboutCommand : ApiCommand<AboutResponse>(AboutResponse::class.java) {

    override val cacheKey: String
        get() = "getAbout_" + this.branchId()

    override fun execute(): AboutResponse {
        return getApi().getAbout(getCacheControlValue(), districtId()).execute().body()!!
    }
}
