/*
 * Appends each offer to every catalog item whose id is in the offer's itemIds; a null item list,
 * offer list or itemIds skips that part without error.
 */
package app.core.feature.catalog.offers.util

import com.norneno.data.dto.foods.SpecialOffer
import com.norneno.data.ws.response.BranchDataResponse

object SpecialOffers {

    /** Привязка акций к позициям каталога */
    fun attach(response: BranchDataResponse, offers: List<SpecialOffer>?) {
        val items = response.items ?: return
        for (offer in offers.orEmpty()) {
            val ids = offer.itemIds ?: continue
            items.filter { it.id in ids }.forEach { it.specialOffers.add(offer) }
        }
    }
}
