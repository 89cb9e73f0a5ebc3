package com.norneno.presentation.base.view.expandable.model

/** Интерфейс данных родителя */
interface ParentItem<out C : ChildItem>{
    /**
     * A null list makes the parent wrapper's visibleChildren null.
     */
    val childList: List<C>?
    /**
     * Unique identifier of parent item.
     */
    val uniqueParameter: Int
    /**
     * Flag that marks a custom item. Items are grouped by it when their positions are resolved.
     */
    val isCustom: Boolean
}
