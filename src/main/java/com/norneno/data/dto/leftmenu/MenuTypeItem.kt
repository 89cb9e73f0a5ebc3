package com.norneno.data.dto.leftmenu

/** Пункты меню приложения */
enum class MenuTypeItem {
    CATALOG, ORDER_HISTORY
}
