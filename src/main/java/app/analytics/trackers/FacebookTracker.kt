/*
 * Sends events to the Facebook SDK and turns a few known actions into Facebook's standard events.
 * start looks for an app id and name, and it initializes the SDK and creates the logger only when
 * an id exists. The enabled flag then gates event and screen logging. Any other action is logged
 * under its own name, with label and category as parameters.
 */
package app.analytics.trackers

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.settings.prefs.SettingsPrefs
import app.analytics.model.AnalyticsEvent
import app.config.RemoteConfig
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

class FacebookTracker : AnalyticsTracker {
    private var enabled = false
    private var logger: AppEventsLogger? = null

    override fun onScreenResumed(screenName: String, activity: Activity) {
        if (!enabled) {
            return
        }
        // A resume of a screen named Menu is logged as the plain event "Screen Menu".
        logger?.logEvent("Screen $screenName")
    }

    override fun onScreenPaused(screenName: String, activity: Activity) {
    }

    override fun start(application: Application) {
        var facebookAppId = SettingsPrefs.getAnalyticsSettings()?.facebook?.id
        var facebookAppName = SettingsPrefs.getAnalyticsSettings()?.facebook?.name
        // Fall back to string resources when the settings carry no id or name
        if (facebookAppId.isNullOrEmpty()) {
            // getIdentifier returns 0 when no string resource has that name, which leaves the id
            // null and the tracker disabled.
            val idResId =
                application.resources.getIdentifier(
                    "facebook_app_id",
                    "string",
                    application.packageName
                )
            facebookAppId = if (idResId == 0) null else RemoteConfig.getStringById(idResId)
        }

        if (facebookAppName.isNullOrEmpty()) {
            val nameResId =
                application.resources.getIdentifier(
                    "facebook_app_name",
                    "string",
                    application.packageName
                )
            facebookAppName = if (nameResId != 0) RemoteConfig.getStringById(nameResId) else null
        }

        if (!facebookAppId.isNullOrEmpty()) {
            enabled = true
            FacebookSdk.setApplicationId(facebookAppId)

            // The name is optional: only a missing id keeps the SDK from starting.
            if (facebookAppName != null) {
                FacebookSdk.setApplicationName(facebookAppName)
            }
            FacebookSdk.sdkInitialize(application)
            AppEventsLogger.activateApp(application)
            logger = AppEventsLogger.newLogger(application)
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        if (!enabled) {
            return
        }

        val params = event.params
        val fbParams = Bundle()
        if (event.action == "Click add Item Food") {
            // A price not stored as a Double, such as an Int 5, fails the cast and is logged as
            // 0.0. A missing currency defaults to RUB.
            val price = (params["price"] as? Double) ?: 0.0
            val currency = (params["currency"] as? String) ?: "RUB"

            fbParams.putString("fb_currency", currency)
            logger?.logEvent("fb_mobile_add_to_cart", price, fbParams)
        } else if (event.action == "Add to Favorite") {
            val price = (params["price"] as? Double) ?: 0.0
            logger?.logEvent("fb_mobile_add_to_wishlist", price)
        } else if (event.action == "Finish request order" && event.label == "Success") {
            val price = (params["price"] as? Double) ?: 0.0
            val currency = (params["currency"] as? String) ?: "RUB"

            logger?.logPurchase(BigDecimal.valueOf(price), Currency.getInstance(currency))
        } else if (event.action == "Registered") {
            fbParams.putString("fb_registration_method", "phone")
            logger?.logEvent("fb_mobile_complete_registration", fbParams)
        } else {
            if (event.label.isNotEmpty()) {
                fbParams.putString("label", event.label)
            }

            if (event.category.isNotEmpty()) {
                fbParams.putString("category", event.category)
            }

            logger?.logEvent(event.action, fbParams)
        }
    }
}
