package app.core.data.prefs

import app.settings.prefs.BasePreferences

/** Настройки темы приложения */
object ThemePrefs : BasePreferences() {

    override fun getPreferencesName(): String {
        return "theme"
    }

    fun setAutoChangeTheme(value: Boolean) = putBoolean("auto_change", value)

    fun setThemeName(name: String?) = putString("theme_name", name)

    /** Тема изменилась и применяется заново */
    fun applyTheme() = putBoolean("applied", true)

    /** Тема без изменений */
    fun resetTheme() = putBoolean("applied", false)
}
