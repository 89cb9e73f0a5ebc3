/*
 * Place of an item within its run of matching neighbours.
 */
package com.norneno.presentation.base.view.expandable.type

enum class ItemPosition {
    FIRST,
    INSIDE,
    LAST,
    ALONE
}
