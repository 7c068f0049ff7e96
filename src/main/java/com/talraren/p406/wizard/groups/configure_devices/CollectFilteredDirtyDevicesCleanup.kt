/*
 * Cleans group actuators for a filtered device list, without logging, and reconfigures actuators
 * from each emitted device-to-groups map.
 */
package com.talraren.p406.wizard.groups.configure_devices

import androidx.lifecycle.flowWithLifecycle
import com.talraren.p406.data.model.entities.DeviceMesh
import kotlinx.coroutines.flow.collectLatest

suspend fun GroupConfigureDevicesFragment.collectFilteredDirtyDevicesCleanup(
	filteredDirtyDevices: List<DeviceMesh>,
) {
	val flow = viewModel.cleanGroupActuators(filteredDirtyDevices)
	// Collection stops when the lifecycle drops below STARTED and resumes when it returns.
	flow.flowWithLifecycle(lifecycle).collectLatest { map ->
		reconfigureActuators(groupsMap = map)
	}
}
