/*
 * Holds a catalog item; specialOffers starts empty, and SpecialOffers.attach appends the offers
 * whose itemIds contain this item's id.
 */
package com.norneno.data.dto.foods

class Food(
    val id: Int = 0,
    val name: String? = null,
    val categoryId: Int = 0,
    val price: Double = 0.0,
    val labelsId: List<Int>? = null
) {
    var index: Int = 0
    val labels: MutableList<Label> = mutableListOf()
    val specialOffers: MutableList<SpecialOffer> = mutableListOf()
}
