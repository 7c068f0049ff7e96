/*
 * Navigates back to the groups screen after a group is saved, or shows a choice dialog whose
 * cancel action performs the same navigation.
 */
package com.talraren.p406.wizard.groups.configure_devices

import java.net.UnknownHostException

fun GroupConfigureDevicesFragment.handleSaveGroupResult(result: Result<Int>) {
	if (result.isSuccess) {
		val action =
			GroupConfigureDevicesFragmentDirections.actionGroupConfigureDevicesToGroups()
		navigate(action)
	}
	result.exceptionOrNull()?.let { ex ->
		if (ex !is UnknownHostException) {
			showChoiceActionComposeDialog(onCancel = {
				val action =
					GroupConfigureDevicesFragmentDirections.actionGroupConfigureDevicesToGroups()
				navigate(action)
			})
		}
	}
}
