package com.norneno.presentation.base.view.expandable.model

/** Интерфейс данных ребенка */
interface ChildItem {
    /**
     * Unique identifier of child item.
     */
    val uniqueParameter: Int
}
