/*
 * Reacts to each save result. A success navigates away, either to the saved group's details or to
 * the group list. A failure other than UnknownHostException shows a choice dialog whose confirm
 * action calls saveGroup again.
 */
package com.talraren.p406.wizard.groups.configure_devices

import com.talraren.p406.data.model.entities.Group
import java.net.UnknownHostException
import kotlinx.coroutines.flow.FlowCollector

class SaveGroupResultCollector(private val fragment: GroupConfigureDevicesFragment) :
    FlowCollector<Result<Group?>> {

    override suspend fun emit(value: Result<Group?>) {
        if (value.isSuccess) { //Everything is ok
            val group = value.getOrNull()
            // The flow returns to details only when it was opened from group details and the save
            // produced a group; a null group falls back to the list.
            if (fragment.args.groupToAdd.isFromDetails) {
                if (group != null)
                    fragment.navigate(GroupConfigureDevicesFragmentDirections.actionGroupConfigureDevicesToGroupDetails(group))
                else
                    fragment.navigate(GroupConfigureDevicesFragmentDirections.actionGroupConfigureDevicesToGroups())
            } else fragment.navigate(GroupConfigureDevicesFragmentDirections.actionGroupConfigureDevicesToGroups())
        }
        value.exceptionOrNull()?.also {
            // An UnknownHostException failure shows no dialog and causes no navigation.
            if (it !is UnknownHostException) {
                // Offer a retry of the save; the retry action is the dialog's fourth parameter
                fragment.showChoiceActionComposeDialog(onConfirm = {
                    fragment.saveGroup()
                })
            }
        }
    }
}
