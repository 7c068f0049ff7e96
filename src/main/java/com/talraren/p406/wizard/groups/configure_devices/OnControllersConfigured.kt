/*
 * Handles the result of the controller configuration request: a success saves the sets of
 * controllers to add and remove, and a failure builds a choice dialog listing the unreachable
 * devices. The dialog's message depends on whether the group operation is a save or a delete, and
 * its three choices either rerun the configuration or save with the same sets plus the unreachable
 * list.
 */
package com.talraren.p406.wizard.groups.configure_devices

import androidx.annotation.StringRes
import androidx.core.os.bundleOf

import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.wizard.groups.GroupToAdd
import com.talraren.p406.wizard.groups.choice_action.ChoiceActionData
import com.talraren.p406.wizard.groups.choice_action.GroupCommunicationError

import kotlin.Result

/** Callback when controllers configuration completes. */
internal class OnControllersConfigured(
    private val fragment: GroupConfigureDevicesFragment,
    private val controllersToAdd: MutableSet<DeviceMesh>,
    private val controllersToRemove: MutableSet<DeviceMesh>
) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        if (result.isSuccess) {
            // On success no unreachable list is passed, unlike the dialog's two save actions.
            fragment.saveControllers(
                controllersToAdd = controllersToAdd,
                controllersToRemove = controllersToRemove
            )
        }
        val e = result.exceptionOrNull()
        if (e != null) {
            // Maps each unreachable entry to its device, so two unreachable entries give a list of
            // two devices; when the error carries no list this stays null and goes on as null into
            // the bundle and both save actions.
            val unreachableDevices =
                (e as GroupCommunicationError).unreachableDevices?.map { it.device }
            val groupOperation = fragment.args.groupToAdd.operation
            // The when is used as an expression and covers both operations, so the description
            // always resolves to one of two string resources.
            @StringRes val description = when (groupOperation) {
                GroupToAdd.GroupOperation.SAVE -> R.string.group_device_comm_error
                GroupToAdd.GroupOperation.DELETE -> R.string.group_delete_error_hint
            }
            // Both save actions hold the same sets and unreachable list, so either saves despite
            // the communication failure; retry reruns the configuration instead.
            fragment.showChoiceActionComposeDialog(
                choiceActionData = ChoiceActionData(
                    messageRes = description,
                    bundle = bundleOf(
                        "args_choice_action_data_bundle_elements_list" to unreachableDevices
                    )
                ),
                onRetry = ConfigureControllersRetryAction(fragment),
                onIgnore = SaveControllersAction(
                    fragment = fragment,
                    controllersToAdd = controllersToAdd,
                    controllersToRemove = controllersToRemove,
                    unreachableDevices = unreachableDevices
                ),
                onCancel = SaveControllersRetryAction(
                    fragment = fragment,
                    controllersToAdd = controllersToAdd,
                    controllersToRemove = controllersToRemove,
                    unreachableDevices = unreachableDevices
                )
            )
        }
    }
}
