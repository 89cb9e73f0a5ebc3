/*
 * Loads app settings and, for a fresh response, stores the theme, analytics settings and main
 * color, then reapplies or resets the theme depending on whether the color changed. The cache key
 * is built from the branch and district values.
 */
package com.norneno.domain.command

import app.settings.prefs.SettingsPrefs
import app.core.data.prefs.ThemePrefs
import com.norneno.data.ws.response.SettingsResponse

class SettingsCommand internal constructor() : ApiCommand<SettingsResponse>(SettingsResponse::class.java) {
    override val cacheKey: String
        get() = "settings_getBranchId_" + branchId() + "_districtId_" + districtId()

    override fun execute(): SettingsResponse {
        val result = getSettingsApi().getSettings(getCacheControlValue()).execute().body()!!

        // Cached or failed responses leave stored settings untouched and only reset the theme.
        if (result.isCache || result.isError) {
            ThemePrefs.resetTheme()
        } else {
            SettingsPrefs.setThemeSettings(result.settings?.theme)
            SettingsPrefs.setAnalyticsSettings(result.settings?.analyticsSettings)

            // Read before setMainColor overwrites it, otherwise the check below could never see a
            // change.
            val previousColor = SettingsPrefs.getMainColor()
            val colorScheme = result.settings?.theme?.colorScheme?.mainColor
            SettingsPrefs.setMainColor(colorScheme)

            // сохранение настройки смены темы по расписанию
            ThemePrefs.setAutoChangeTheme(result.settings?.theme?.autoChangeTheme ?: false)

            // установка названия темы
            ThemePrefs.setThemeName(result.settings?.theme?.themeName)


            // A stored color A replaced by a new color B reapplies the theme; an unchanged color,
            // or no stored color as on first load, resets it.
            if (previousColor != null && previousColor != colorScheme) {
                // цветовая схема изменилась, применяем тему заново
                ThemePrefs.applyTheme()
            } else {
                ThemePrefs.resetTheme()
            }
        }

        return result
    }
}
