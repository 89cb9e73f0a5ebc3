/*
 * OkHttp interceptor that adds a device id, the session if one is stored and, when isWeb, a web
 * flag; if a host is cached, it takes that host's scheme, host and port and keeps the path and
 * query.
 */
package app.network.api

import app.settings.prefs.SettingsPrefs
import app.settings.prefs.UserPrefs
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

/** Добавляет к запросу сессию и id устройства; при заданном хосте отправляет запрос на него */
class ClientInterceptor(private val isWeb: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().header("X-Device-Id", deviceId())
        UserPrefs.getSessionId()?.let { builder.header("X-Session", it) }
        if (isWeb) builder.header("X-Web", "1")
        val host = SettingsPrefs.getCachedHost()
        if (!host.isNullOrEmpty()) {
            val url = HttpUrl.get(host)
            builder.url(request.url().newBuilder().scheme(url.scheme()).host(url.host()).port(url.port()).build())
        }
        return chain.proceed(builder.build())
    }

    /**
     * The first call makes a random UUID and stores it; later calls reuse the stored value.
     */
    private fun deviceId(): String =
        SettingsPrefs.getDeviceUuid() ?: UUID.randomUUID().toString().also { SettingsPrefs.setDeviceUuid(it) }
}
