package com.norneno.presentation.base.view.expandable

import android.view.View
import com.norneno.domain.App
import com.norneno.presentation.base.view.expandable.listener.ExpandCollapseListener
import com.norneno.presentation.base.view.expandable.type.ExpandableType
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpandableViewHolderTest {

    class Holder : ExpandableViewHolder(View(App.instance)) {
        var updates = 0

        init {
            bindToggleClick(itemView)
        }

        override fun updateView() {
            updates++
        }
    }

    @Test
    fun clickTogglesAndReportsExpandAndCollapse() {
        val events = mutableListOf<String>()
        val holder = Holder()
        holder.setType(ExpandableType.PARENT)
        holder.setListener(object : ExpandCollapseListener {
            override fun onExpand(position: Int, type: ExpandableType) { events += "expand $type" }
            override fun onCollapse(position: Int, type: ExpandableType) { events += "collapse $type" }
        })
        holder.itemView.performClick()
        assertTrue(holder.isExpanded)
        holder.itemView.performClick()
        assertFalse(holder.isExpanded)
        assertEquals(2, holder.updates)
        assertEquals(listOf("expand PARENT", "collapse PARENT"), events)
    }
}
