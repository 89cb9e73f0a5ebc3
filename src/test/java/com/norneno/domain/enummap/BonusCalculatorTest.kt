/*
 * Checks BonusCalculator amounts over one basket filled before each test. The setup has a single
 * city with district 11 and a 300 delivery cost, regional bonus settings with 5 percent accrual
 * and a 30 percent withdraw limit, and a 1000 pickup minimum. The basket holds four cart items
 * with different bonus, discount and cart settings. The expected numbers below follow from these
 * prices.
 */
package com.norneno.domain.enummap

import app.settings.prefs.SettingsPrefs
import app.settings.prefs.UserPrefs
import com.norneno.AppTest
import com.norneno.data.dto.City
import com.norneno.data.dto.Client
import com.norneno.data.dto.District
import com.norneno.data.dto.bonuses.AccrualSettings
import com.norneno.data.dto.bonuses.BonusesSettings
import com.norneno.data.dto.bonuses.RuleSettings
import com.norneno.data.dto.bonuses.WithdrawSettings
import com.norneno.data.dto.cart.CartItem
import com.norneno.data.dto.cart.CartSettings
import com.norneno.data.dto.cart.ItemBonuses
import com.norneno.data.dto.cart.ItemParameter
import com.norneno.data.dto.delivery.DeliveryInfo
import com.norneno.data.dto.foods.SpecialOffer
import com.norneno.data.dto.settings.PickupSettings
import com.norneno.data.dto.settings.RegionalSettings
import com.norneno.data.ws.response.LocationsResponse
import com.norneno.domain.Basket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class BonusCalculatorTest : AppTest() {

    /**
     * A new basket for each test, since JUnit makes a new instance per test.
     */
    private val basket = Basket()

    @Before
    fun fill() {
        // Saves the locations straight to prefs, with no server call.
        LocationsSaver(LocationsResponse().apply {
            data = listOf(City(1, districts = listOf(District(11, deliveryInfo = DeliveryInfo(300.0, true, 3900.0, 4000.0)))))
        }).save()
        SettingsPrefs.setRegionalSettings(RegionalSettings(
            BonusesSettings(freeDelivery = true, minimumSum = true,
                ruleSettings = RuleSettings(AccrualSettings(true, itemsPercent = 5.0), WithdrawSettings(30))),
            pickupSettings = PickupSettings(1000.0)
        ))
        basket.items += listOf(
            // 4000, скидка 400
            CartItem(ItemParameter(2000.0, 1800.0), 2, bonuses = ItemBonuses(true, true)),
            CartItem(ItemParameter(500.0, bonuses = 30), bonuses = ItemBonuses(true), cartSettings = CartSettings(false)),
            CartItem(ItemParameter(700.0), isFreeItem = true),
            CartItem(ItemParameter(1000.0, 900.0), bonuses = ItemBonuses(withdraw = true), cartSettings = CartSettings(false, false, false))
        )
    }

    @Test
    fun totalToPaySubtractsDiscountsAndBonusesAndAddsDeliveryBelowTheFreeMinimum() {
        // 5100 = 3600 + 500 + 1000, with no delivery charged.
        assertEquals(5100.0, BonusCalculator.totalToPay(basket), 0.0)
        // Withdrawing 200 leaves 4900, and the 300 delivery is added: 5200.
        assertEquals(5200.0, BonusCalculator.totalToPay(basket, 200.0), 0.0)
        basket.isPickup = true
        // Pickup drops the 300 delivery: 4900.
        assertEquals(4900.0, BonusCalculator.totalToPay(basket, 200.0), 0.0)
    }

    @Test
    fun withdrawIsLimitedByBalanceAndPercent() {
        // A session and a client are set because the limit depends on the client's balance.
        UserPrefs.setSessionId("s")
        UserPrefs.setClient(Client(balance = 1000.0))
        // The balance of 1000 is the limit.
        assertEquals(1000.0, BonusCalculator.maxWithdrawAmount(basket), 0.01)
        UserPrefs.setClient(Client(balance = 5000.0))
        // With a balance of 5000 the 30 percent limit wins: 30 percent of 4600, the 3600 and 1000
        // items, is 1380.
        assertEquals(1380.0, BonusCalculator.maxWithdrawAmount(basket), 0.01)
        UserPrefs.setSessionId(null)
    }

    @Test
    fun accrualCountsFixedBonusesAndPercentOfPaidPriceDecreasedBySpentBonuses() {
        // 5 percent of 3600 is 180, plus the 30 fixed bonuses, gives 210.
        assertEquals(210.0, BonusCalculator.accrualAmount(basket, 0.0), 0.01)
        // 1020 is a fifth of 5100, so 210 × 0.8 = 168.
        assertEquals(168.0, BonusCalculator.accrualAmount(basket, 1020.0), 0.01)
        basket.specialOffers += SpecialOffer(accrualBonusesEnabled = false)
        // An offer with accrual disabled stops all accrual.
        assertEquals(0.0, BonusCalculator.accrualAmount(basket, 0.0), 0.0)
    }

    @Test
    fun bonusesCanBeUsedWhenTheSumLessDeliveryReachesTheMinimum() {
        // Fails with delivery and passes with pickup.
        assertFalse(BonusCalculator.canUseBonuses(basket))
        basket.isPickup = true
        assertTrue(BonusCalculator.canUseBonuses(basket))
    }
}
