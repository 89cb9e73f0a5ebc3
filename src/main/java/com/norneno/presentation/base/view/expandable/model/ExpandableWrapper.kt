/*
 * Wraps a grandparent, parent or child item so that items of mixed levels can share one flat list.
 * Each constructor eagerly wraps the item's nested parents and children, so the whole subtree is
 * built once at construction. visibleChildren hands out those same nested instances, which keeps
 * their isExpanded flag and position between calls.
 */
package com.norneno.presentation.base.view.expandable.model

import com.norneno.presentation.base.view.expandable.type.ExpandableType
import com.norneno.presentation.base.view.expandable.type.ItemPosition

class ExpandableWrapper<out C : ChildItem, out P : ParentItem<C>, out GP : GrandParentItem<P, C>> {
    val type: ExpandableType
    val grandParent: GP?
    val parent: P?
    val child: C?
    private val parentWrappers: List<ExpandableWrapper<C, P, GP>>?
    private val childWrappers: List<ExpandableWrapper<C, P, GP>>?
    var isExpanded: Boolean = false
    /**
     * Taken from the wrapped grandparent or parent; child wrappers are always false, so a child
     * next to a custom parent starts a new run when positions are resolved.
     */
    val isCustom: Boolean

    /**
     * Stays INSIDE until a position is assigned through setPosition.
     */
    var position: ItemPosition = ItemPosition.INSIDE
        private set

    constructor(grandParent: GP) {
        this.grandParent = grandParent
        type = ExpandableType.GRANDPARENT
        parent = null
        child = null
        isCustom = grandParent.isCustom
        // Each nested parent wraps its own children in turn; a null list leaves the field null
        // rather than empty.
        parentWrappers = grandParent.parentList?.map { ExpandableWrapper<C, P, GP>(it) }?.toList()
        childWrappers = grandParent.childList?.map { ExpandableWrapper<C, P, GP>(it) }?.toList()
    }

    constructor(parent: P) {
        this.parent = parent
        type = ExpandableType.PARENT
        grandParent = null
        child = null
        isCustom = parent.isCustom
        isExpanded = false
        this.childWrappers = parent.childList?.map { ExpandableWrapper<C, P, GP>(it) }?.toList()
        parentWrappers = null
    }

    constructor(child: C) {
        this.child = child
        type = ExpandableType.CHILD
        grandParent = null
        parent = null
        isCustom = false
        isExpanded = false
        childWrappers = null
        parentWrappers = null
    }

    /**
     * Takes the id of whichever of the three items this wrapper holds.
     */
    val nearestUniqueParameter: Int
        get() = grandParent?.uniqueParameter ?: parent?.uniqueParameter ?: child?.uniqueParameter ?: 0

    /**
     * A grandparent lists its parent wrappers before its child wrappers, treating null lists as
     * empty; a parent returns a copy of its child wrappers, or null if it has none; a child
     * returns null. The list is new on each call, but its elements are the stored wrappers.
     */
    val visibleChildren: MutableList<out ExpandableWrapper<C, P, GP>>?
        get() {
            return when(type) {
                ExpandableType.GRANDPARENT -> {
                    val parentWrappers = parentWrappers.orEmpty()
                    val childWrappers = childWrappers.orEmpty()
                    mutableListOf<ExpandableWrapper<C, P, GP>>()
                        .apply {
                            addAll(parentWrappers)
                            addAll(childWrappers)
                        }
                }
                ExpandableType.PARENT -> {
                    childWrappers?.toMutableList()
                }
                else -> null
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass never equals this class.
        if (other == null || javaClass != other.javaClass) return false
        val that = other as ExpandableWrapper<*, *, *>
        // Null-aware comparison of each wrapped item; isExpanded and isCustom are not compared.
        if (if (grandParent != null) grandParent != that.grandParent else that.grandParent != null) return false
        if (if (parent != null) parent != that.parent else that.parent != null) return false
        if (if (child != null) child != that.child else that.child != null) return false
        if (type != that.type) return false
        if (position != that.position) return false
        // Nested wrapper lists compare element by element, so equality recurses through the whole
        // subtree.
        return if (parentWrappers != that.parentWrappers) false else childWrappers == that.childWrappers
    }

    override fun hashCode(): Int {
        // Hashes the same fields as equals with the usual 31 multiplier; since position is
        // included, setPosition changes the hash.
        var result = if (grandParent != null) grandParent.hashCode() else 0
        result = 31 * result + if (parent != null) parent.hashCode() else 0
        result = 31 * result + if (child != null) child.hashCode() else 0
        result = 31 * result + type.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + if (parentWrappers != null) parentWrappers.hashCode() else 0
        result = 31 * result + if (childWrappers != null) childWrappers.hashCode() else 0
        return result
    }

    fun setPosition(position: ItemPosition) {
        this.position = position
    }
}
