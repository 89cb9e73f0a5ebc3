/*
 * Submits a new address object to the API and returns the server's address response.
 */
package com.norneno.domain.command

import com.norneno.data.dto.address.Address
import com.norneno.data.ws.response.SendAddressResponse

class SendAddressCommand(private val address: Address) : ApiCommand<SendAddressResponse>(SendAddressResponse::class.java) {

    override fun execute(): SendAddressResponse {
        return getApi().addAddress(address).execute().body()!!
    }

}
