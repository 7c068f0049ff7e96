/*
 * Fills a lazy grid with one cell per unreachable device, each drawn by the fragment's Device
 * composable.
 */
package com.talraren.p406.wizard.groups.choice_action

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import com.talraren.p406.data.model.entities.DeviceMesh

internal class UnreachableDevicesContent(
    private val unreachableDevices: List<DeviceMesh>,
    private val fragment: ChoiceActionFragment,
) : (LazyGridScope) -> Unit {
    /**
     * Device ids must be unique within the list, because lazy grid item keys have to be unique.
     */
    override fun invoke(lazyVerticalGrid: LazyGridScope) {
        with(lazyVerticalGrid) {
            // One grid cell per unreachable device, keyed by the device id
            items(unreachableDevices, key = DeviceMesh::id) { device ->
                fragment.Device(device = device)
            }
        }
    }
}
