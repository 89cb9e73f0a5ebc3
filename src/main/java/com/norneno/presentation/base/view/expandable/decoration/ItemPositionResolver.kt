/*
 * Labels each wrapper in a flat list as FIRST, INSIDE, LAST or ALONE within its run of consecutive
 * neighbours that share both type and isCustom. The label is written into the wrapper itself, and
 * wrapper equality includes position, so rerunning this also changes how wrappers compare.
 */
package com.norneno.presentation.base.view.expandable.decoration

import com.norneno.presentation.base.view.expandable.model.ChildItem
import com.norneno.presentation.base.view.expandable.model.ExpandableWrapper
import com.norneno.presentation.base.view.expandable.model.GrandParentItem
import com.norneno.presentation.base.view.expandable.model.ParentItem
import com.norneno.presentation.base.view.expandable.type.ItemPosition

internal object ItemPositionResolver {

    fun <C : ChildItem,
            P : ParentItem<C>,
            GP : GrandParentItem<P, C>
            > updateItemPositions(items: List<ExpandableWrapper<C, P, GP>>) {
        // Example: PARENT, PARENT, PARENT, CHILD, all non-custom, become FIRST, INSIDE, LAST,
        // ALONE. Later checks override earlier ones, so each item ends with one label decided only
        // by its two neighbours.
        items.forEachIndexed { index, item ->
            val previous = if (index >= 1) {
                items[index - 1]
            } else null
            val next = if (index < items.size - 1) {
                items[index + 1]
            } else null
            if (previous == null || previous.type != item.type || previous.isCustom != item.isCustom) {
                item.setPosition(ItemPosition.FIRST)
            }
            if (next == null || next.type != item.type || next.isCustom != item.isCustom) {
                // If the previous item matched, a FIRST left over from an earlier pass can also
                // reach this and become ALONE; the LAST check below then overwrites it.
                if (item.position == ItemPosition.FIRST) {
                    item.setPosition(ItemPosition.ALONE)
                }
            }
            if (previous != null && next != null && previous.type == item.type && next.type == item.type && (next.isCustom == item.isCustom && previous.isCustom == item.isCustom)) {
                item.setPosition(ItemPosition.INSIDE)
            }
            if (previous != null && previous.type == item.type && previous.isCustom == item.isCustom && (next == null || next.type != item.type || item.isCustom != next.isCustom)) {
                item.setPosition(ItemPosition.LAST)
            }
        }
    }
}
