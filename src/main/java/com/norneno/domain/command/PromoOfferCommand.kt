/*
 * Looks up the offer for a promo code by sending the code inside a JSON object.
 */
package com.norneno.domain.command

import com.norneno.data.ws.response.GetPromoOfferResponse
import com.google.gson.JsonObject

class PromoOfferCommand internal constructor(private val promocode: String) : ApiCommand<GetPromoOfferResponse>(GetPromoOfferResponse::class.java) {

    override fun execute(): GetPromoOfferResponse {
        // The request body carries the code under the promo_code property.
        val jsObj = JsonObject()
        jsObj.addProperty("promo_code", promocode)
        return getApi().getPromoOffer(jsObj).execute().body()!!
    }

}
