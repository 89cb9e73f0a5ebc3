/*
 * Runs each command against the stub ShopServer and checks both the response and what it leaves in
 * the prefs or on the server. Before every test, SettingsPrefs is cleared and the locations are
 * reloaded so a city is chosen. signIn() and order() are shared steps for the tests that need a
 * session or an order.
 */
package com.norneno.domain.command

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.core.data.prefs.ThemePrefs
import app.settings.prefs.Firm
import app.settings.prefs.SettingsPrefs
import app.settings.prefs.UserPrefs
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norneno.AppTest
import com.norneno.data.dto.address.Address
import com.norneno.data.dto.feedback.FeedBackType
import com.norneno.domain.App
import com.norneno.domain.exception.EmptyFoodException
import com.norneno.presentation.feature.feedback.view.FeedbackUserType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.io.File

class CommandsTest : AppTest() {

    @Before
    fun chooseCity() {
        SettingsPrefs.clear()
        run(LocationsCommand(true))
    }

    private fun signIn() = run(SignInCommand(JsonObject().apply { addProperty("phone", "+79001112233"); addProperty("email", "a@rose.ru") }))

    /**
     * One order of item 1, twice; its total is 5000 below.
     */
    private fun order() = run(SendOrderCommand(JsonParser.parseString("""{"items":[{"id":1,"count":2}]}""").asJsonObject)).data!!

    @Test
    fun signInKeepsTheSessionPerCityAndSignOutDropsIt() {
        // A missing phone comes back as a field error inside the response, not as a failure, since
        // run() does not throw here.
        assertEquals("phone", run(SignInCommand(JsonObject())).errors!![0].field)
        val session = signIn().auth!!.sessionId
        assertEquals(session, UserPrefs.getSessionId())
        // The session id is kept per city, so city 2 does not see the session made for city 1.
        Firm.cityId = 2
        assertNotEquals(session, UserPrefs.getSessionId())
        Firm.cityId = 1
        // Reset works for the signed-in e-mail and gives an error response for another address.
        assertEquals(true, run(ResetPasswordCommand("a@rose.ru")).data)
        assertTrue(run(ResetPasswordCommand("b@rose.ru")).isError)
        run(SignOutCommand())
        assertNull(UserPrefs.getSessionId())
        // Sign-out clears both the local session and the server's.
        assertTrue(server.sessions.isEmpty())
    }

    @Test
    fun clientIsKeptUpdatedAndDeleted() {
        signIn()
        // Cleared so that the client seen next can only come from ClientInfoCommand.
        UserPrefs.setClient(null)
        run(ClientInfoCommand())
        assertEquals("+79001112233", UserPrefs.getClient()?.phone)
        run(UpdateClientCommand("Анна", "1990-05-01"))
        assertEquals("Анна", UserPrefs.getClient()?.name)
        // The server holds no client after SuccessCommand answers true.
        assertEquals(true, run(SuccessCommand()).data)
        assertTrue(server.clients.isEmpty())
    }

    @Test
    fun catalogIsPreparedAndFirmDataComes() {
        val r = run(BranchDataCommand())
        // Categories and items get an index equal to their place in the list.
        assertEquals(listOf(0, 1, 2), r.categories!!.map { it.index })
        assertEquals(5, r.items!![5].index)
        assertEquals(listOf("Хит", "Новинка"), r.items!![4].labels.map { it.name })
        assertEquals(listOf(1), r.items!![3].specialOffers.map { it.id })
        // Payments arrive in the order 3, 1, 2, not sorted by id.
        assertEquals(listOf(3, 1, 2), r.regionalSettings!!.payments!!.map { it.id })
        // BranchDataCommand also saves the regional settings.
        assertEquals(1000.0, SettingsPrefs.getRegionalSettings()!!.pickupSettings!!.minSum)
        Firm.cityId = 13
        // For city 13 the command fails with EmptyFoodException; result() is used because run()
        // would throw.
        assertTrue(result(BranchDataCommand()).exceptionOrNull() is EmptyFoodException)
        Firm.cityId = 1
        assertEquals("Центр", Firm.getSelectedDistrict()!!.name)
        val about = run(AboutCommand()).data!!
        assertEquals("Mr & Mrs Rose", about.name)
        // 480 minutes is 08:00.
        assertEquals(480, about.workTime!!.days[0].periods[0].start)
        assertEquals(2, run(DocumentsCommand()).data!!.size)
    }

    @Test
    fun settingsTranslationsTimeAndVersionCome() {
        SettingsPrefs.setMainColor("#000000")
        run(SettingsCommand())
        assertEquals("rose", SettingsPrefs.getThemeSettingsValue()!!.themeName)
        assertEquals("1234567890", SettingsPrefs.getAnalyticsSettings()!!.facebook!!.id)
        // The theme name is also copied into ThemePrefs and marked applied.
        assertEquals("rose", ThemePrefs.getString("theme_name", null))
        assertTrue(ThemePrefs.getBoolean("applied", false))
        assertEquals("Каталог", run(TranslateCommand()).data!!["catalog"])
        // Server time in seconds, within 5 s of the test's clock.
        assertEquals(System.currentTimeMillis() / 1000.0, run(TimeCommand()).data!!.toDouble(), 5.0)
        assertEquals("6.2.0", run(VersionAppCommand()).data)
    }

    @Test
    fun addressesAndFavoritesChange() {
        signIn()
        // The id the server gives the new address is used to fetch it back.
        val id = run(SendAddressCommand(Address(cityId = 1, street = "Ленина", house = "5"))).data!!.id
        assertEquals(listOf("Ленина"), run(AddressesCommand()).data!!.map { it.street })
        assertEquals("Ленина", run(GetAddressCommand(id)).data!!.street)
        // Fetching one address leaves the list at a single entry.
        assertEquals(1, run(AddressesCommand()).data!!.size)
        run(UpdateFavoriteCommand(JsonObject().apply { addProperty("item_id", 3); addProperty("favorite", true) }))
        assertEquals(listOf(3), run(FavoriteItemsCommand()).data)
    }

    @Test
    fun feedbacksAreSortedByDateAndSent() {
        // All feedbacks, at most 10, sorted by date.
        val all = run(FeedBacksCommand(FeedbackUserType.FEEDBACK_ALL, 10, null)).feedBacks!!
        assertEquals(listOf("Игорь", "Анна", "Мария"), all.map { it.name })
        signIn()
        val id = order().id!!
        // A new order waits for feedback until feedback is sent for it.
        assertEquals(listOf(id), run(OrderFeedBackCommand()).data!!.map { it.id })
        run(SendFeedBackCommand("Спасибо", FeedBackType.POSITIVE, id))
        assertEquals(0, run(OrderFeedBackCommand()).data!!.size)
        val file = File(App.instance.cacheDir, "p.png")
        // A 2560 by 1280 PNG photo.
        file.outputStream().use { Bitmap.createBitmap(2560, 1280, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        run(SendFeedBackWithImageCommand("Фото", FeedBackType.NEGATIVE, file, id))
        val photo = server.feedbacks.last().photo!!
        // The server receives the photo at width 1280, half of the 2560 sent.
        assertEquals(1280, BitmapFactory.decodeByteArray(photo, 0, photo.size).width)
        val mine = run(FeedBacksCommand(FeedbackUserType.FEEDBACK_USER, 10, null)).feedBacks!!
        // The user's own feedbacks carry the status they were sent with, in sending order.
        assertEquals(listOf(FeedBackType.POSITIVE, FeedBackType.NEGATIVE), mine.map { it.status })
    }

    @Test
    fun ordersHistoryNotificationsPromoCodeAndPushToken() {
        signIn()
        val o = order()
        assertEquals(5000.0, o.total, 0.0)
        // History by session id, with a limit of 20, holds just the new order.
        assertEquals(listOf(o.id), run(OrderHistoryCommand(UserPrefs.getSessionId(), 20)).data!!.map { it.id })
        // A limit of 2 gives the two notifications with ids 3 and 2.
        assertEquals(listOf("3", "2"), run(NotificationsCommand(null, 2)).data!!.map { it.id })
        assertEquals(listOf(1, 2), run(PromoOfferCommand("rose10")).data!!.itemIds)
        // An unknown code gives a message instead of data.
        assertEquals("Промокод не найден", run(PromoOfferCommand("ROSE")).message)
        run(SendPushTokenCommand("push-1"))
        // The server keeps the token under the device UUID.
        assertEquals("push-1", server.pushTokens[SettingsPrefs.getDeviceUuid()])
    }
}
