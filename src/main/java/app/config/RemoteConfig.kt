/*
 * Reads app string resources by name; getValue gives null when the name resolves to id 0, and
 * getString turns that null into an empty string.
 */
package app.config

import com.norneno.domain.App

/** Значения по имени строкового ресурса приложения */
object RemoteConfig {

    fun getStringById(id: Int): String? = App.instance.resources.getString(id)

    fun getValue(name: String): String? = App.instance.let {
        it.resources.getIdentifier(name, "string", it.packageName)
    }.takeIf { it != 0 }?.let { getStringById(it) }

    fun getString(name: String): String = getValue(name) ?: ""
}
