/*
 * Hosts three Holder rows in a RecyclerView inside a Robolectric activity and clicks them. Each
 * click on a row toggles that row's expansion and calls updateView. It also tells the listener
 * about the expand or collapse, with the row's adapter position and its type. Rows do not affect
 * each other.
 */
package com.norneno.presentation.base.view.expandable

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norneno.presentation.base.view.expandable.listener.ExpandCollapseListener
import com.norneno.presentation.base.view.expandable.type.ExpandableType
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExpandableViewHolderTest {

    /**
     * A row whose whole view is the toggle and which counts its updateView calls.
     */
    class Holder(parent: ViewGroup) : ExpandableViewHolder(View(parent.context)) {
        var updates = 0

        init {
            // Gives each row RecyclerView.LayoutParams with a fixed height of 100.
            itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
            bindToggleClick(itemView)
        }

        override fun updateView() {
            updates++
        }
    }

    @Test
    fun clickTogglesAndReportsExpandAndCollapseAtTheRowsPosition() {
        val events = mutableListOf<String>()
        val listener = object : ExpandCollapseListener {
            override fun onExpand(position: Int, type: ExpandableType) { events += "expand $position $type" }
            override fun onCollapse(position: Int, type: ExpandableType) { events += "collapse $position $type" }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = object : RecyclerView.Adapter<Holder>() {
            override fun getItemCount() = 3

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                Holder(parent).apply { setType(ExpandableType.PARENT); setListener(listener) }

            override fun onBindViewHolder(holder: Holder, position: Int) {}
        }
        activity.setContentView(list)
        // Runs the pending layout so that the holders for positions 0 and 2 exist.
        shadowOf(Looper.getMainLooper()).idle()
        val first = list.findViewHolderForAdapterPosition(0) as Holder
        val third = list.findViewHolderForAdapterPosition(2) as Holder
        first.itemView.performClick()
        third.itemView.performClick()
        // A second click on the first row collapses it.
        first.itemView.performClick()
        assertFalse(first.isExpanded)
        assertTrue(third.isExpanded)
        // The first row changed twice and the third once.
        assertEquals(listOf(2, 1), listOf(first.updates, third.updates))
        // Expanding the third row did not collapse the first; the first's collapse comes from its
        // own second click.
        assertEquals(listOf("expand 0 PARENT", "expand 2 PARENT", "collapse 0 PARENT"), events)
    }
}
