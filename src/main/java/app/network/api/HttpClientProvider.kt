package app.network.api

import app.settings.prefs.BasePreferences
import app.settings.prefs.SettingsPrefs
import okhttp3.OkHttpClient

object HttpClientProvider {

    private val client by lazy { OkHttpClient() }

    fun get(): OkHttpClient = client

    /** Данные загружены через другой сервер, чем выбран сейчас; запоминает текущий */
    fun needsRefresh(): Boolean {
        val host = SettingsPrefs.getCachedHost() ?: ""
        return HostPrefs.replaceHost(host) != host
    }

    // сервер, через который загружены данные; "" - основной
    private object HostPrefs : BasePreferences() {

        override fun getPreferencesName() = "host_pref"

        fun replaceHost(host: String) = (getString("host", null) ?: "").also { putString("host", host) }
    }
}
