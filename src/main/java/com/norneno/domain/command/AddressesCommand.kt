/*
 * Requests the saved addresses for the current city synchronously, with a cache key that combines
 * the branch id and city id.
 */
package com.norneno.domain.command

import com.norneno.data.ws.response.AddressesResponse

class AddressesCommand : ApiCommand<AddressesResponse>(AddressesResponse::class.java) {

    override val cacheKey: String
        get() = "GetAddressesCommand_" + this.branchId() + cityId() + "}"

    override fun execute(): AddressesResponse {
        return getApi().getAddresses(getCacheControlValue(), cityId()).execute().body()!!
    }
}
