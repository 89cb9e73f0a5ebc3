// Stand-in for the Facebook app events logger: no network; keeps what it was sent.
package com.facebook.appevents

import android.app.Application
import android.content.Context
import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency

class AppEventsLogger {
    data class Event(val name: String, val value: Double?, val params: Map<String, Any?>)

    fun logEvent(name: String, valueToSum: Double? = null, params: Bundle = Bundle()) {
        events += Event(name, valueToSum, params.keySet().associateWith { params.get(it) })
    }

    fun logEvent(name: String, params: Bundle) = logEvent(name, null, params)

    fun logPurchase(amount: BigDecimal, currency: Currency) { purchases += amount to currency }

    companion object {
        val events = mutableListOf<Event>()
        val purchases = mutableListOf<Pair<BigDecimal, Currency>>()
        var activated: Application? = null

        fun activateApp(application: Application) { activated = application }
        /**
         * Ignores the context, unlike the SDK, whose logger reads the app's settings from it.
         */
        fun newLogger(context: Context) = AppEventsLogger()
    }
}
