/*
 * Builds the callback that runs after actuators are reconfigured. On either outcome, it flattens
 * the device-to-typed-groups map into plain group lists, passes them to updateGroups and then
 * calls configureActuators(false). On failure, it first trims that map using the error's
 * unreachableDevices.
 */
package com.talraren.p406.wizard.groups.configure_devices

import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.Group
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.groups.GroupsViewModel
import com.talraren.p406.wizard.groups.choice_action.GroupCommunicationError

fun GroupConfigureDevicesFragment.reconfigureActuatorsCallback(groupsMap: Map<DeviceMesh, List<GroupsViewModel.LocalGroupWithType>>)

		: (Result<Unit>) -> Unit = { result ->
	if (result.isSuccess) {
		// This conversion is repeated in the failure branch so each branch starts from the full
		// map.
		val requestGroups = mutableMapOf<DeviceMesh, List<Group>>()
		groupsMap.toList().forEach {
			requestGroups[it.first] = it.second.map { it.group }
		}
		viewModel.updateGroups(requestGroups)
		configureActuators(false)
	}
	result.exceptionOrNull()?.let {
		// The failure is expected to be a GroupCommunicationError, since its unreachableDevices
		// list drives the trimming below.
		val error = it as GroupCommunicationError
		val requestGroups = mutableMapOf<DeviceMesh, List<Group>>()
		groupsMap.toList().forEach {
			requestGroups[it.first] = it.second.map { it.group }
		}
		error.unreachableDevices?.forEach { group ->
			val dev = group.device
			// A device that is fully unreachable loses its entry entirely, so it gets no groups.
			if (group.isUnreachable()) {
				Utils.logFlow("Unreachable Actuator: ${dev.unicast_address}, won't be added to any group.")
				requestGroups.remove(dev)
			} else {
				// Entries without a group address are left unchanged.
				group.groupAddress?.let { ga ->
					val devicesData = requestGroups[dev]
					// Keeps the groups having at least one address other than the failed one
					devicesData?.filter {
						// For example, if the failed address is 5, a group with addresses [5] is
						// dropped, while a group with [5, 7] is kept.
						it.groupAddresses.any { it != ga }
					}.let { devGroups ->
						val builder =
							StringBuilder("")
						devGroups?.forEach { builder.append("- ${it.name}") }
						Utils.logFlow("Subscription failed on Actuator: ${dev.unicast_address}, won't be added back to groups: $builder")
						// The filtered list is null only when the device had no entry, so no entry
						// is created here.
						devGroups?.let {
							requestGroups[dev] = devGroups
						}

					}
				}
			}
		}
		viewModel.updateGroups(requestGroups)
		configureActuators(false)
	}
}
