// Start example (not a test): starts the API server stand-in, points the app at it, opens MainActivity and prints its screen.
import android.os.Looper
import app.settings.prefs.SettingsPrefs
import com.norneno.presentation.feature.main.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ShopServer

@RunWith(RobolectricTestRunner::class)
class StartExample {

    @Test
    fun start() {
        val server = ShopServer()
        SettingsPrefs.setCachedHost("http://127.0.0.1:${server.start()}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 20000
        while (activity.textView.text.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        println("Экран MainActivity:\n" + activity.textView.text)
        server.stop()
    }
}
