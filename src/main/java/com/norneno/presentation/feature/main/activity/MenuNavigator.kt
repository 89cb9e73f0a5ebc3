/*
 * Interface for opening a MenuTypeItem, with a Boolean refresh argument.
 */
package com.norneno.presentation.feature.main.activity

import com.norneno.data.dto.leftmenu.MenuTypeItem

interface MenuNavigator {
    fun openItem(item: MenuTypeItem, refresh: Boolean)
}
