/*
 * Keeps each response as a JSON string in the "cache" SharedPreferences file under its key, with
 * its save time in unix seconds under the key plus "_time". get returns null when nothing is
 * stored, and getTime returns 0.
 */
package com.norneno.domain.async.cache

import android.content.Context
import app.network.api.ApiClient

/** Ответы хранятся в JSON в отдельном файле настроек, рядом время сохранения */
class CacheManagerImpl(context: Context) : CacheManager {

    private val prefs = context.getSharedPreferences("cache", Context.MODE_PRIVATE)
    private val gson = ApiClient.createGson()

    override fun <T> get(key: String, type: Class<T>): T? =
        prefs.getString(key, null)?.let { gson.fromJson(it, type) }

    override fun getTime(key: String): Long = prefs.getLong(key + TIME, 0L)

    override fun put(key: String, value: Any) {
        prefs.edit()
            .putString(key, gson.toJson(value))
            .putLong(key + TIME, System.currentTimeMillis() / 1000)
            .apply()
    }

    override fun remove(key: String) {
        prefs.edit().remove(key).remove(key + TIME).apply()
    }

    override fun clear() {
        // Removes every key in the cache file, save times included.
        prefs.edit().clear().apply()
    }

    private companion object {
        const val TIME = "_time"
    }
}
