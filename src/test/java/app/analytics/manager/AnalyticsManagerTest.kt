/*
 * Robolectric tests of AnalyticsManager that read what the analytics SDK classes recorded. Before
 * start, only trackers with keys in code exist. After run(SettingsCommand()) and start, AppsFlyer,
 * Flurry, two more GA trackers, Facebook and a Yandex reporter carry the settings keys. Events
 * from the helpers and from trackEvent, and an activity's resume and pause, must then reach each
 * started tracker in order.
 */
package app.analytics.manager

import app.analytics.events.*
import app.analytics.model.AnalyticsEvent.AnalyticsEventBuilder
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.flurry.android.FlurryAgent
import com.google.android.gms.analytics.GoogleAnalytics
import com.norneno.AppTest
import com.norneno.data.dto.push.PushType
import com.norneno.domain.App
import com.norneno.domain.command.SettingsCommand
import com.norneno.presentation.feature.main.activity.MainActivity
import com.yandex.metrica.YandexMetrica
import java.math.BigDecimal
import java.util.Currency
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

class AnalyticsManagerTest : AppTest() {

    @Test
    @Config(instrumentedPackages = ["app.analytics"]) // новый процесс
    fun trackersStartWithTheSettingsKeysAndStayOffWithout() {
        // This event is tracked before start, so no settings-keyed tracker may receive it.
        SaleEvents.trackSaleClick()
        val ga = GoogleAnalytics.getInstance(App.instance)
        assertTrue(AppsFlyerLib.getInstance().events.isEmpty() && !FlurryAgent.isSessionActive())
        assertTrue(AppEventsLogger.events.isEmpty() && YandexMetrica.reporters.isEmpty())
        // трекеры с ключами в коде работают и без настроек
        assertEquals("YOUR_GA_TRACKING_ID", ga.trackers.single().key)
        assertEquals("YOUR_YANDEX_METRICA_API_KEY", YandexMetrica.config?.key)
        // Once these settings load and start runs, each SDK must carry its key from them.
        run(SettingsCommand())
        AnalyticsManager.getInstance().start(App.instance)
        assertEquals("af-rose-key", AppsFlyerLib.getInstance().key)
        assertTrue(FlurryAgent.isSessionActive())
        // drop(1) skips the code-keyed tracker made before start; start adds two more, in this
        // order.
        assertEquals(listOf("UA-000000-1", "YOUR_GA_TRACKING_ID"), ga.trackers.drop(1).map { it.key })
        assertEquals("1234567890", FacebookSdk.appId)
        assertEquals(setOf("ya-rose-key"), YandexMetrica.reporters.keys)
    }

    /**
     * Eight actions sent through the event helpers and trackEvent must arrive, in order and with
     * category and label, at every started tracker.
     */
    @Test
    fun eventsReachEachStartedTracker() {
        run(SettingsCommand())
        AnalyticsManager.getInstance().start(App.instance)
        // apply returns the emptied list itself, so the later asserts see only events recorded
        // from here on; the lists cleared below work the same way.
        val af = AppsFlyerLib.getInstance().events.apply { clear() }
        val ya = YandexMetrica.reporters.getValue("ya-rose-key").events.apply { clear() }
        val fb = AppEventsLogger.events.apply { clear() }
        AppEventsLogger.purchases.clear()
        YandexMetrica.events.clear()
        PushEvents.onPushReceived(PushType.ORDER)
        PushEvents.onPushClick(PushType.NEWS)
        RegistrationEvents.trackRegistration()
        SaleEvents.trackSaleClick()
        ShortCutEvents.trackShortCutClick("Розы")
        for ((action, label) in listOf("Click add Item Food" to "", "Add to Favorite" to "", "Finish request order" to "Success"))
            AnalyticsManager.getInstance().trackEvent(AnalyticsEventBuilder().setAction(action).setCategory("Order")
                .setLabel(label).apply { params["price"] = 2500.0 }.build())
        val sent = listOf(
            Triple("Received Push", "Push", "ORDER"), Triple("Action Push NEWS", "Push", "Click"),
            Triple("Registered", "User", ""), Triple("Click in Sale", "Sale", ""), Triple("Click shortCut", "ShortCut", "Розы"),
            Triple("Click add Item Food", "Order", ""), Triple("Add to Favorite", "Order", ""),
            Triple("Finish request order", "Order", "Success")
        )
        for (ga in GoogleAnalytics.getInstance(App.instance).trackers.takeLast(2))
            assertEquals(sent, ga.hits.map { Triple(it["action"], it["category"], it["label"]) })
        // AppsFlyer keeps each event name with a parameter map; a missing category or label counts
        // as empty.
        assertEquals(sent, af.map { Triple(it.first, it.second["category"] ?: "", it.second["label"] ?: "") })
        // Yandex gets only the action names, both on the settings-keyed reporter and on the global
        // YandexMetrica.
        assertEquals(sent.map { it.first }, ya)
        assertEquals(sent.map { it.first }, YandexMetrica.events)
        // Eight actions give seven Facebook events: registration, add item and favorite take
        // fb_mobile names, and the finished order appears only among the purchases.
        assertEquals(listOf("Received Push", "Action Push NEWS", "fb_mobile_complete_registration", "Click in Sale",
            "Click shortCut", "fb_mobile_add_to_cart", "fb_mobile_add_to_wishlist"), fb.map { it.name })
        assertEquals(mapOf("label" to "ORDER", "category" to "Push"), fb[0].params)
        assertEquals(mapOf("fb_registration_method" to "phone"), fb[2].params)
        // Add to cart carries the price as its value plus RUB currency; the purchase is 2500.0
        // RUB.
        assertEquals(AppEventsLogger.Event("fb_mobile_add_to_cart", 2500.0, mapOf("fb_currency" to "RUB")), fb[5])
        assertEquals(2500.0, fb[6].value)
        assertEquals(listOf(BigDecimal.valueOf(2500.0) to Currency.getInstance("RUB")), AppEventsLogger.purchases)
    }

    /**
     * Opening MainActivity and pausing it must reach Yandex, both GA trackers and Facebook as
     * screen events.
     */
    @Test
    fun screenResumeAndPauseReachTheScreenTrackers() {
        run(SettingsCommand())
        AnalyticsManager.getInstance().start(App.instance)
        val ya = YandexMetrica.reporters.getValue("ya-rose-key").sessions.apply { clear() }
        val fb = AppEventsLogger.events.apply { clear() }
        YandexMetrica.sessions.clear()
        val trackers = GoogleAnalytics.getInstance(App.instance).trackers.takeLast(2)
        // setup runs through resume and then pause follows, giving exactly one resume and one
        // pause.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause()
        assertEquals(listOf("resume", "pause"), ya)
        assertEquals(listOf("resume MainActivity", "pause MainActivity"), YandexMetrica.sessions)
        for (ga in trackers) {
            assertEquals("Main", ga.screen)
            assertEquals(listOf(mapOf("type" to "screenview")), ga.hits)
        }
        assertEquals(listOf("Screen Main"), fb.map { it.name })
    }
}
