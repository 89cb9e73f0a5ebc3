/*
 * A server reply whose data is a single SpecialOffer.
 */
package com.norneno.data.ws.response

import com.norneno.data.dto.foods.SpecialOffer

class GetPromoOfferResponse : BaseResponse<SpecialOffer>()
