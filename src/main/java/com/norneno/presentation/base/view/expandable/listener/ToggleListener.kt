/*
 * Pair of argument-free callbacks for showing and hiding something.
 */
package com.norneno.presentation.base.view.expandable.listener

interface ToggleListener {
    fun onShow()

    fun onHide()
}
