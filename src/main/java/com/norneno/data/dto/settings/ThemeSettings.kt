/*
 * Theme settings: name, layout template, field of activity, default image, color scheme, and the
 * side and bottom menu text options. ColorScheme keeps its colors as strings, and every field may
 * be null.
 */
package com.norneno.data.dto.settings

import com.norneno.data.dto.ActivityField

class ThemeSettings(
    val themeName: String? = null,
    val template: Template? = null,
    val fieldOfActivity: ActivityField? = null,
    val defaultImage: String? = null,
    val colorScheme: ColorScheme? = null,
    val boldTextSideMenu: Boolean? = null,
    val bottomMenuBold: Boolean? = null,
    val bottomMenuShowTitles: Boolean? = null,
    /** Смена темы по расписанию */
    val autoChangeTheme: Boolean? = null
)

class ColorScheme(
    val mainColor: String? = null,
    val sideMenuTextColor: String? = null,
    val sideMenuBackgroundColor: String? = null
)
