/*
 * Two layout templates: side menu and bottom menu.
 */
package com.norneno.data.dto.settings

enum class Template {
    SIDE_MENU, MENU_BOTTOM
}
