/*
 * Receives drop and hover events from ItemProgrammingCallback as adapter positions.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.programming.utils

interface ItemTouchHelperAdapter {
    fun onItemSelected(sourcePosition: Int, targetPosition: Int)
    fun onItemHover(position: Int)
    fun onItemHoverFinish(position: Int)
}
