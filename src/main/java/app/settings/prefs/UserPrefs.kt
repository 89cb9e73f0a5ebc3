/*
 * Keeps the signed-in user's data in the "user" store, caching the user, the client and a map of
 * session ids keyed by city. The session for the current city gates getClient, and clearing that
 * session also drops the stored client. clear keeps the session map, so sessions for other cities
 * survive it.
 */
package app.settings.prefs

import com.norneno.data.dto.Client
import com.norneno.data.dto.User

object UserPrefs : BasePreferences() {

    private var user: User? = null
    private var client: Client? = null
    private var cachedMap: MutableMap<String, String?> = mutableMapOf()

    override fun getPreferencesName(): String {
        return "user"
    }

    /**
     * An empty map counts as not loaded, so it is read from KEY_4 again on each call until it
     * holds an entry.
     */
    private fun getCachedMap(): MutableMap<String, String?> {
        if (cachedMap.isEmpty()) {
            cachedMap = getMap("KEY_4")
        }
        return cachedMap
    }

    fun getClient(): Client? {
        // Without a session for the current city the client is hidden, even if one is stored.
        if (!hasSessionId()) return null
        if (client == null) {
            client = getObject("KEY_5", Client::class.java)
        }
        return client
    }

    fun setClient(value: Client?) {
        client = value
        putString("KEY_5", serialize(value))
    }

    fun getSyncTime(): Long = getLong("KEY_3", 0L)

    fun setSyncTime(value: Long) = putLong("KEY_3", value)

    fun getSessionId(): String? = AppSession.getCityKey().let(getCachedMap()::get)

    /**
     * Ignored when the city key is empty; a null or empty value also removes the stored client.
     */
    fun setSessionId(value: String?) {
        val key = AppSession.getCityKey()
        if (key.isEmpty()) return
        getCachedMap()[key] = value
        putMap("KEY_4", getCachedMap())
        if (value.isNullOrEmpty()) {
            setClient(null)
        }
    }

    fun hasSessionId(): Boolean {
        return !getSessionId().isNullOrEmpty()
    }

    fun clearSessionId() {
        setSessionId(null)
    }

    /**
     * Never returns null: when nothing is stored, a new User is created and cached.
     */
    fun getUser(): User {
        return user ?: (getObject("KEY_1", User::class.java) ?: User()).also { user = it }
    }

    fun setUser(value: User) {
        user = value
        putString("KEY_1", serialize(value))
    }

    fun clearUserPhone() {
        getUser().also {
            it.phone = null
            setUser(it)
        }
    }

    fun getBalance(): Double = getClient()?.balance ?: 0.0

    override fun clear() {
        // карта сессий по городам переживает очистку
        val map = getMap("KEY_4")
        super.clear()
        client = null
        putMap("KEY_4", map)
        getUser().clear()
    }
}
