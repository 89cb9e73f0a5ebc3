/*
 * Fetches a single address by its id and returns it wrapped in a SendAddressResponse.
 */
package com.norneno.domain.command

import com.norneno.data.ws.response.SendAddressResponse

class GetAddressCommand(private val addressId: Int) : ApiCommand<SendAddressResponse>(SendAddressResponse::class.java) {

    override fun execute(): SendAddressResponse {
        return getApi().getAddress(addressId).execute().body()!!
    }
}
