/*
 * Catalog reply fields beyond BaseResponse: categories, items, labels, special offers and regional
 * settings. SpecialOffers.attach links the offers to items by id.
 */
package com.norneno.data.ws.response

import com.norneno.data.dto.foods.Category
import com.norneno.data.dto.foods.Food
import com.norneno.data.dto.foods.Label
import com.norneno.data.dto.foods.SpecialOffer
import com.norneno.data.dto.settings.RegionalSettings

/** Каталог филиала */
class BranchDataResponse : BaseResponse<Any>() {
    var categories: List<Category>? = null
    var items: List<Food>? = null
    var labels: List<Label>? = null
    var specialOffers: List<SpecialOffer>? = null
    var regionalSettings: RegionalSettings? = null
}
