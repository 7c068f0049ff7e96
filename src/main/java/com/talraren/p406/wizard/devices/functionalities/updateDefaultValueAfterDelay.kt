/*
 * Waits half a second, then adapts an item's minimum threshold to a received reading. Readings at
 * or above the default minimum (0.0 if absent) set the minimum to the new value, and lower
 * readings restore the default minimum.
 */
package com.talraren.p406.wizard.devices.functionalities

import kotlinx.coroutines.delay

internal suspend fun updateDefaultValueAfterDelay(
    defaultValueFunc: DeviceFunctionalityItemViewModel?,
    receivedValue: Double,
    newValue: Double,
    fragment: DevicesFunctionalityDialogFragment,
) {
    delay(500)
    val defaultValue = defaultValueFunc?.value?.value
        ?: 0.0
    val defaultMinDefaultValueThreshold = defaultValueFunc?.func?.value
        ?.defaultMinThreshold
        ?: 0.0
    if (receivedValue >= defaultMinDefaultValueThreshold) {
        defaultValueFunc?.func?.value?.minThreshold = newValue
        // Replaces the current value only when the reading exceeds it, e.g. a reading of 5 over a
        // value of 3.
        if (receivedValue > defaultValue)
            defaultValueFunc?.value?.value = newValue
        fragment.mFuncAdapter.notifyDataSetChanged()
    } else {
        // Refreshes only if the minimum differs from the default.
        if (defaultValueFunc?.func?.value?.minThreshold !=
            (defaultValueFunc?.func?.value?.defaultMinThreshold
                ?: 0.0)
        ) {
            defaultValueFunc?.func?.value?.apply {
                this.defaultMinThreshold?.let {
                    this.minThreshold = it
                }
            }
            fragment.mFuncAdapter.notifyDataSetChanged()
        }
    }
}
