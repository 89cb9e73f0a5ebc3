/*
 * Base for Robolectric tests. Before each test a new ShopServer starts and SettingsPrefs points at
 * its local port; after each test the server stops. Commands go through App's DataManager with a
 * callback, and the main looper is pumped until that callback has stored a result, so every call
 * behaves synchronously. run() rethrows a failure, while result() hands it back.
 */
package com.norneno

import android.os.Looper
import app.settings.prefs.SettingsPrefs
import com.norneno.data.ws.response.BaseResponse
import com.norneno.domain.App
import com.norneno.domain.async.callback.Callback
import com.norneno.domain.command.Command
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ShopServer

/** Приложение, собранное App, против сервера-заглушки магазина, новым на каждый тест */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopServer()
        // start() returns the port that goes into the host URL.
        SettingsPrefs.setCachedHost("http://127.0.0.1:${server.start()}")
    }

    @After
    fun stopServer() = server.stop()

    val dataManager get() = App.instance.dataManager

    /** Крутит главный поток, пока [done] не станет true */
    fun idleUntil(done: () -> Boolean) {
        // Ten-second limit; check() throws IllegalStateException with "timeout" if done() is still
        // false.
        val end = System.currentTimeMillis() + 10000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timeout" }
            // Runs the tasks queued on the main looper, where callbacks can be posted; the 5 ms
            // sleep gives other threads time between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** Выполняет команду через DataManager; ответ или ошибка из колбэка */
    fun <T : BaseResponse<*>> result(command: Command<T>): Result<T> {
        var result: Result<T>? = null
        dataManager.execute(command, Callback<T>({ result = Result.success(it) }, { result = Result.failure(it) }))
        idleUntil { result != null }
        // The result is non-null here because idleUntil only returns once a callback has set it.
        return result!!
    }

    fun <T : BaseResponse<*>> run(command: Command<T>): T = result(command).getOrThrow()
}
