/*
 * Waits half a second, then adapts an item's maximum threshold to a received reading. Readings at
 * or below the default maximum (150.0 if absent) set the maximum to the new value, and higher
 * readings restore the default maximum.
 */
package com.talraren.p406.wizard.devices.functionalities

import kotlinx.coroutines.delay

internal suspend fun updateFallHeightAfterDelay(
    fallHeightFunc: DeviceFunctionalityItemViewModel?,
    receivedValue: Double,
    newValue: Double,
    fragment: DevicesFunctionalityDialogFragment,
) {
    delay(500)
    val fallHeightValue = fallHeightFunc?.value?.value
        ?: 0.0
    val defaultMaxFallHeightThreshold = fallHeightFunc?.func?.value
        ?.defaultMaxThreshold
        ?: 150.0
    if (receivedValue <= defaultMaxFallHeightThreshold) {
        fallHeightFunc?.func?.value?.maxThreshold = newValue
        // Replaces the current value only when the reading is below it, e.g. a reading of 120
        // under a value of 140.
        if (receivedValue < fallHeightValue)
            fallHeightFunc?.value?.value = newValue
        fragment.mFuncAdapter.notifyDataSetChanged()
    } else {
        // Refreshes only if the maximum differs from the default.
        if (fallHeightFunc?.func?.value?.maxThreshold !=
            (fallHeightFunc?.func?.value?.defaultMaxThreshold
                ?: 150.0)
        ) {
            fallHeightFunc?.func?.value?.apply {
                this.defaultMaxThreshold?.let {
                    this.maxThreshold = it
                }
            }
            fragment.mFuncAdapter.notifyDataSetChanged()
        }
    }
}
