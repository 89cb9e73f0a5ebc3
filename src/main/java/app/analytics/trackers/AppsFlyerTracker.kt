/*
 * Forwards events to AppsFlyer once a non-empty key is found. start resolves the key, configures
 * the library and sets a flag. trackEvent drops everything until that flag is set, then sends the
 * action as the event name with category and label as values. The screen callbacks do nothing.
 */
package app.analytics.trackers

import android.app.Activity
import android.app.Application
import android.content.Context
import com.appsflyer.AppsFlyerLib
import app.analytics.model.AnalyticsEvent
import app.config.RemoteConfig
import app.settings.prefs.SettingsPrefs

class AppsFlyerTracker : AnalyticsTracker {

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance: after any instance starts
         * successfully, later start calls on any instance return at once.
         */
        private var initialized = false
    }

    private var appContext: Context? = null

    override fun start(application: Application) {
        if (initialized) {
            return
        }

        appContext = application
        // Settings key first, resource key as fallback
        val appsFlyerKey =
            SettingsPrefs.getAnalyticsSettings()?.appsFlyerKey?.takeUnless(String::isEmpty)
                ?: RemoteConfig.getString("apps_flyer_key")
        // With an empty key the flag stays false, so a later start can retry, and every trackEvent
        // call is dropped meanwhile.
        if (appsFlyerKey.isNotEmpty()) {
            AppsFlyerLib.getInstance().setCollectIMEI(false)
            AppsFlyerLib.getInstance().enableLocationCollection(false)
            AppsFlyerLib.getInstance().setMinTimeBetweenSessions(0)
            AppsFlyerLib.getInstance().init(appsFlyerKey, null, appContext)
            AppsFlyerLib.getInstance().startTracking(application, appsFlyerKey)
            initialized = true
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        if (!initialized) {
            return
        }

        // Event params are not forwarded, and an empty category or label is left out of the map.
        val eventValue = mutableMapOf<String, Any>()
        if (event.category.isNotEmpty()) {
            eventValue["category"] = event.category
        }

        if (event.label.isNotEmpty()) {
            eventValue["label"] = event.label
        }

        AppsFlyerLib.getInstance().trackEvent(appContext, event.action, eventValue)
    }

    override fun onScreenResumed(screenName: String, activity: Activity) {
    }

    override fun onScreenPaused(screenName: String, activity: Activity) {
    }
}
