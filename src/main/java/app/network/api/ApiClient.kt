/*
 * Builds and caches two Retrofit-generated ApiService instances, one for the regular subdomain and
 * one for the web subdomain. Each instance gets its own OkHttp client, derived from
 * HttpClientProvider with long timeouts and a ClientInterceptor flagged for web or not. The base
 * URL is fixed when an instance is first built, from the subdomain and the test-mode setting, so
 * callers must call clearCache after either changes for the next access to pick them up.
 * createGson supplies the custom type adapters used to read responses and write request bodies.
 */
package app.network.api

import app.settings.prefs.Firm
import app.settings.prefs.SettingsPrefs
import com.norneno.data.dto.FieldError
import com.norneno.data.dto.Image
import com.norneno.data.dto.about.AboutWorkTime
import com.norneno.data.dto.about.SocialNetwork
import com.norneno.data.dto.delivery.TimePeriod
import com.norneno.data.dto.delivery.WorkTime
import com.norneno.data.dto.foods.DaysOfWeek
import com.norneno.data.dto.settings.FBSettings
import com.norneno.data.ws.serializers.AboutWorkTimeWeekSerializer
import com.norneno.data.ws.serializers.DateSerializer
import com.norneno.data.ws.serializers.DaysOfWeekSerializer
import com.norneno.data.ws.serializers.FBSettingsSerializer
import com.norneno.data.ws.serializers.FieldErrorSerializer
import com.norneno.data.ws.serializers.ImageSerializer
import com.norneno.data.ws.serializers.SocialNetworkSerializer
import com.norneno.data.ws.serializers.TimePeriodSerializer
import com.norneno.data.ws.serializers.WorkTimeWeekSerializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import okhttp3.OkHttpClient

import java.util.Date
import java.util.concurrent.TimeUnit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    /**
     * Both caches are volatile, so a value written inside the synchronized block, or cleared by
     * clearCache, is seen by other threads reading outside the lock.
     */
    @Volatile
    private var api: ApiService? = null
    @Volatile
    private var webApi: ApiService? = null

    private fun createHttpClient(isWeb: Boolean): OkHttpClient {
        // newBuilder starts from the shared client's settings, so its configuration is kept and
        // only the timeouts and interceptor below are added for this instance.
        val builder = HttpClientProvider.get().newBuilder()
        // 60-second timeouts
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS)
        builder.readTimeout(60000, TimeUnit.MILLISECONDS)
        builder.addInterceptor(ClientInterceptor(isWeb))
        return builder.build()
    }

    private fun createRetrofit(isWeb: Boolean): Retrofit {
        val gsonConverterFactory = GsonConverterFactory.create(createGson())
        val builder = Retrofit.Builder()
        builder.addConverterFactory(gsonConverterFactory)
        val subdomain = if (isWeb) Firm.getWebSubdomain() else Firm.getSubdomain()
        builder.baseUrl(
            if (SettingsPrefs.isTestMode()) {
                "https://%1\$s.staging-server.example/api/main/v22/".format(subdomain)
            } else {
                "https://%1\$s.main-server.example/api/main/v22/".format(subdomain)
            }
        )
        builder.client(createHttpClient(isWeb))
        return builder.build()
    }

    /**
     * Drops both instances without taking the lock; the getters rebuild them on next access with
     * the current subdomain and test mode.
     */
    fun clearCache() {
        api = null
        webApi = null
    }

    fun createGson(): Gson {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(
            WorkTime::class.java,
            WorkTimeWeekSerializer()
        )
        gsonBuilder.registerTypeAdapter(
            TimePeriod::class.java,
            TimePeriodSerializer()
        )
        gsonBuilder.registerTypeAdapter(
            AboutWorkTime::class.java,
            AboutWorkTimeWeekSerializer()
        )
        gsonBuilder.registerTypeAdapter(
            SocialNetwork::class.java,
            SocialNetworkSerializer()
        )
        gsonBuilder.registerTypeAdapter(Image::class.java, ImageSerializer())
        gsonBuilder.registerTypeAdapter(Date::class.java, DateSerializer())
        gsonBuilder.registerTypeAdapter(FBSettings::class.java, FBSettingsSerializer())
        gsonBuilder.registerTypeAdapter(FieldError::class.java, FieldErrorSerializer())
        gsonBuilder.registerTypeAdapter(DaysOfWeek::class.java, DaysOfWeekSerializer())
        return gsonBuilder.create()
    }

    /**
     * Double-checked lazy creation: the outer null check skips the lock once the instance is
     * built, and the inner one stops two threads that both saw null from building it twice.
     */
    val apiService: ApiService
        get() {
            if (api == null) {
                synchronized(this) {
                    if (api == null) {
                        api = createRetrofit(false).create(ApiService::class.java)
                    }
                }
            }
            // clearCache may have run since the check: then build it again
            return api ?: apiService
        }

    /**
     * Same pattern as apiService but built with isWeb true, so it uses the web subdomain and a
     * web-flagged interceptor.
     */
    val webApiService: ApiService
        get() {
            if (webApi == null) {
                synchronized(this) {
                    if (webApi == null) {
                        webApi = createRetrofit(true).create(ApiService::class.java)
                    }
                }
            }
            return webApi ?: webApiService
        }
}
