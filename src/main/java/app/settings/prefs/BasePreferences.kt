/*
 * Typed access to one SharedPreferences file whose name each subclass supplies. Every put writes
 * with commit, which blocks until the value is saved. Objects and string maps are stored as JSON
 * through one lazily built Gson from ApiClient.createGson.
 */
package app.settings.prefs

import android.content.Context
import android.content.SharedPreferences
import app.network.api.ApiClient
import com.google.gson.reflect.TypeToken
import com.norneno.domain.App

/** Именованные настройки приложения; объекты и карты хранятся в JSON */
abstract class BasePreferences {

    abstract fun getPreferencesName(): String

    protected fun prefs(): SharedPreferences =
        App.instance.getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE)

    fun getString(key: String, defValue: String?): String? = prefs().getString(key, defValue)

    /**
     * A null value removes the key, as SharedPreferences does for putString with null.
     */
    fun putString(key: String, value: String?) {
        prefs().edit().putString(key, value).commit()
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs().getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs().edit().putBoolean(key, value).commit()
    }

    fun getInt(key: String, defValue: Int): Int = prefs().getInt(key, defValue)

    fun putInt(key: String, value: Int) {
        prefs().edit().putInt(key, value).commit()
    }

    fun getLong(key: String, defValue: Long): Long = prefs().getLong(key, defValue)

    fun putLong(key: String, value: Long) {
        prefs().edit().putLong(key, value).commit()
    }

    /**
     * Returns null when the key is missing; the stored JSON is parsed again on each call.
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? =
        getString(key, null)?.let { gson.fromJson(it, clazz) }

    fun serialize(value: Any?): String? = value?.let { gson.toJson(it) }

    /**
     * A missing key gives a new empty mutable map, so callers can add to the result without a null
     * check.
     */
    fun getMap(key: String): MutableMap<String, String?> =
        getString(key, null)?.let { gson.fromJson<MutableMap<String, String?>>(it, mapType) }
            ?: mutableMapOf()

    fun putMap(key: String, map: Map<String, String?>) = putString(key, gson.toJson(map))

    open fun clear() {
        prefs().edit().clear().commit()
    }

    companion object {
        private val gson by lazy { ApiClient.createGson() }
        private val mapType = object : TypeToken<HashMap<String, String?>>() {}.type
    }
}
