/*
 * Logs that the dirty devices were unsubscribed, then asks the view model to clean their group
 * actuators and reconfigures actuators with each device-to-groups map it emits.
 */
package com.talraren.p406.wizard.groups.configure_devices

import androidx.lifecycle.flowWithLifecycle
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.utils.Utils
import kotlinx.coroutines.flow.collectLatest

suspend fun GroupConfigureDevicesFragment.collectDirtyDevicesCleanup(dirtyDevices: List<DeviceMesh>) {
	Utils.logFlow("All Dirty Devices have been unsubscribed correctly")
	val flow = viewModel.cleanGroupActuators(dirtyDevices)
	// collectLatest cancels a reconfiguration still in progress when a newer map arrives.
	flow.flowWithLifecycle(lifecycle).collectLatest { map ->
		reconfigureActuators(groupsMap = map)
	}
}
