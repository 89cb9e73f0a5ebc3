/*
 * Builds a tree with one grandparent holding three parents, the first marked custom, each with
 * children 1 to 3, plus a direct child 4. ExpandableWrapper lists these four as visible children.
 * updateItemPositions then marks where each one sits in its group.
 */
package com.norneno.presentation.base.view.expandable.decoration

import com.norneno.presentation.base.view.expandable.model.ChildItem
import com.norneno.presentation.base.view.expandable.model.ExpandableWrapper
import com.norneno.presentation.base.view.expandable.model.GrandParentItem
import com.norneno.presentation.base.view.expandable.model.ParentItem
import com.norneno.presentation.base.view.expandable.type.ItemPosition.*
import org.junit.Assert.assertEquals
import org.junit.Test

class ItemPositionResolverTest {

    class C(override val uniqueParameter: Int) : ChildItem

    class P(override val uniqueParameter: Int, override val isCustom: Boolean = false) : ParentItem<C> {
        override val childList = listOf(C(1), C(2), C(3))
    }

    class G : GrandParentItem<P, C> {
        override val parentList = listOf(P(1, true), P(2), P(3))
        override val childList = listOf(C(4))
        override val uniqueParameter = 0
        override val isCustom = false
    }

    @Test
    fun treeWrapsIntoVisibleChildrenWithTheirPositions() {
        val items = ExpandableWrapper<C, P, G>(G()).visibleChildren!!
        ItemPositionResolver.updateItemPositions(items)
        // Each wrapper reports the uniqueParameter of the item it wraps.
        assertEquals(listOf(1, 2, 3, 4), items.map { it.nearestUniqueParameter })
        // The custom parent and the lone child stand alone, while the two plain parents open and
        // close a group.
        assertEquals(listOf(ALONE, FIRST, LAST, ALONE), items.map { it.position })
        val children = items[1].visibleChildren!!
        ItemPositionResolver.updateItemPositions(children)
        // A parent's three children are marked first, inside and last.
        assertEquals(listOf(FIRST, INSIDE, LAST), children.map { it.position })
    }
}
