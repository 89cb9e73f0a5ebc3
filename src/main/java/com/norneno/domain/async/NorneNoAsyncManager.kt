/*
 * Runs commands one at a time on a background daemon thread and delivers results through a
 * callback on the main thread. For API commands with a cache key, it passes the stored copy's time
 * to the command, returns the stored copy when the server reports no change, and saves new
 * non-error responses. cancelAll bumps a generation counter so that results of earlier cancelable
 * commands are dropped.
 */
package com.norneno.domain.async

import android.os.Handler
import android.os.Looper
import com.norneno.data.ws.response.BaseResponse
import com.norneno.domain.async.cache.CacheManager
import com.norneno.domain.async.callback.Callback
import com.norneno.domain.command.ApiCommand
import com.norneno.domain.command.Command
import com.norneno.domain.exception.NoInternetException
import java.io.IOException
import java.util.concurrent.Executors

/** Выполняет команды вне главного потока, результат отдаёт в главном потоке */
class NorneNoAsyncManager(private val cacheManager: CacheManager) {

    /**
     * A single thread means commands run strictly in submission order.
     */
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "norneno-async").apply { isDaemon = true } }

    // cancelAll начинает новое поколение: отменяемые команды прежнего отбрасываются
    @Volatile
    private var generation = 0

    fun <T : BaseResponse<*>> execute(command: Command<T>, callback: Callback<in T>?, cancelable: Boolean) {
        val started = generation
        // Checked before running and again on the main thread, so a cancel that arrives during the
        // request still suppresses delivery; non-cancelable commands ignore it.
        val isCancelled = { cancelable && started != generation }
        executor.execute {
            if (isCancelled()) return@execute
            val result = try {
                Result.success(load(command))
            } catch (e: IOException) {
                // Any IOException, such as a failed connection, reaches the callback as
                // NoInternetException.
                Result.failure(NoInternetException())
            } catch (e: Exception) {
                Result.failure(e)
            }
            if (callback == null) return@execute
            Handler(Looper.getMainLooper()).post {
                if (!isCancelled()) result.fold({ callback.onSuccess(it) }, { callback.onError(it) })
            }
        }
    }

    private fun <T : BaseResponse<*>> load(command: Command<T>): T {
        val key = command.cacheKey
        val apiCommand = command as? ApiCommand<*>
        if (apiCommand == null || key.isEmpty()) return command.execute()
        apiCommand.cacheTime = cacheManager.getTime(key)
        val response = command.execute()
        if (response.isCache) {
            // данные не изменились: отдаём сохранённую копию
            @Suppress("UNCHECKED_CAST")
            return cacheManager.get(key, apiCommand.responseClass) as T? ?: response
        }
        if (!response.isError) cacheManager.put(key, response)
        return response
    }

    fun cancelAll() {
        generation++
    }

    fun clearCache() = cacheManager.clear()

    fun removeCache(key: String) = cacheManager.remove(key)
}
