/*
 * Loads catalog data for the city stored in Firm and edits it in place, but only for fresh,
 * non-error responses. Categories and foods get their list positions as index, and foods get Label
 * objects resolved from their label ids. Regional settings go to SettingsPrefs, Google Pay moves
 * to the front of the payments, and special offers are attached.
 */
package com.norneno.domain.command

import android.util.SparseArray
import app.settings.prefs.Firm
import app.settings.prefs.SettingsPrefs
import app.core.feature.catalog.offers.util.SpecialOffers
import com.norneno.data.dto.foods.Food
import com.norneno.data.dto.foods.Label
import com.norneno.data.ws.response.BranchDataResponse
import com.norneno.domain.exception.EmptyFoodException

class BranchDataCommand : ApiCommand<BranchDataResponse>(BranchDataResponse::class.java) {

    override val cacheKey: String
        get() = "getBranchId_" + this.branchId() + "_districtId_" + districtId()

    override fun execute(): BranchDataResponse {
        val cityId = Firm.cityId
        val response = getApi().getBranchData(getCacheControlValue(), cityId).execute().body()!!
        if (!response.isError && !response.isCache) {
            prepareResponse(response)
            moveGooglePayFirst(response)
            SpecialOffers.attach(response, response.specialOffers)
        }
        return response
    }

    private fun prepareResponse(response: BranchDataResponse) {
        response.categories?.let {
            for (i in it.indices) {
                it[i].index = i
            }
        }

        // Categories may be null, but a null item list throws EmptyFoodException out of execute.
        val foods = response.items ?: throw EmptyFoodException()
        for (i in foods.indices) {
            val item = foods[i]
            item.index = i
        }

        attachLabels(response.labels, foods)

        SettingsPrefs.setRegionalSettings(response.regionalSettings)
    }

    private fun moveGooglePayFirst(response: BranchDataResponse) {
        // Edits a copy and writes it back; null settings or payments leave the response unchanged.
        val payment = response.regionalSettings?.payments?.toMutableList() ?: return

        if (payment.none { it.isGooglePay }) {
            return
        }

        val googlePay = payment.firstOrNull { it.isGooglePay } ?: return
        // Example: [Card, GPay, Cash] becomes [GPay, Card, Cash]; all Google Pay entries are
        // removed and only the first is re-added.
        payment.removeAll { it.isGooglePay }
        payment.add(0, googlePay)

        response.regionalSettings?.payments = payment
    }

    private fun attachLabels(labels: List<Label>?, foods: List<Food>) {
        if (labels == null) {
            return
        }

        // Indexes labels by id for lookup; a repeated id keeps the last label, and unknown ids are
        // skipped.
        val labelArray = SparseArray<Label>()
        for (label in labels) {
            labelArray.put(label.id, label)
        }
        for (food in foods) {
            food.labelsId?.let {
                for (id in it) {
                    val label = labelArray[id.toInt()]
                    if (label != null) {
                        food.labels.add(label)
                    }
                }
            }
        }
    }
}
