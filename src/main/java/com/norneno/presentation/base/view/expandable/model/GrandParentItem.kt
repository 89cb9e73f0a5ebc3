package com.norneno.presentation.base.view.expandable.model

interface GrandParentItem<out P, out C : ChildItem> {

    /**
     * Either list may be null, and the wrapper treats null as empty.
     */
    val parentList: List<P>?
    val childList: List<C>?
    /**
     * Unique identifier of grand parent item.
     */
    val uniqueParameter: Int
    /**
     * Flag that marks a custom item. Items are grouped by it when their positions are resolved.
     */
    val isCustom: Boolean
}
