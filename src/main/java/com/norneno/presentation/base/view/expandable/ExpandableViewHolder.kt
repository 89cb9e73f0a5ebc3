/*
 * Base RecyclerView holder that flips its own expanded flag when a bound view is clicked, redraws
 * through the subclass's updateView, then reports the change with its adapter position and type to
 * an optional listener. setExpanded and setType only store values, with no redraw or callback, so
 * redrawing after them is left to the caller.
 */
package com.norneno.presentation.base.view.expandable

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norneno.presentation.base.view.expandable.listener.ExpandCollapseListener
import com.norneno.presentation.base.view.expandable.type.ExpandableType

abstract class ExpandableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var type: ExpandableType = ExpandableType.CHILD

    private var listener: ExpandCollapseListener? = null

    var isExpanded: Boolean = false
        private set

    protected fun bindToggleClick(view: View) {
        view.setOnClickListener {
            if (isExpanded) collapse() else expand()
        }
    }

    private fun collapse() {
        isExpanded = false
        updateView()
        // adapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is not bound to an
        // adapter item.
        listener?.onCollapse(adapterPosition, type)
    }

    private fun expand() {
        isExpanded = true
        updateView()
        listener?.onExpand(adapterPosition, type)
    }

    fun setType(type: ExpandableType) { this.type = type }

    fun setListener(listener: ExpandCollapseListener?) { this.listener = listener }

    fun setExpanded(value: Boolean) { this.isExpanded = value }

    abstract fun updateView()
}
