package com.norneno.presentation.base.view.expandable.listener

import com.norneno.presentation.base.view.expandable.type.ExpandableType

/**
 * Called by ExpandableViewHolder after it redraws. The type is whatever was passed to the holder's
 * setType.
 */
interface ExpandCollapseListener {
    /**
     * Triggered when an item was expanded.
     *
     * @param position Adapter position of the expanded item.
     */
    fun onExpand(position: Int, type: ExpandableType)

    /**
     * Triggered when an item was collapsed.
     *
     * @param position Adapter position of the collapsed item.
     */
    fun onCollapse(position: Int, type: ExpandableType)
}
