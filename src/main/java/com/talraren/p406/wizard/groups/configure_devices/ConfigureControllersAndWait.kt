package com.talraren.p406.wizard.groups.configure_devices

import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageViewModel
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.wizard.groups.GroupsViewModel

import kotlin.coroutines.suspendCoroutine

/**
 * Execute the full sequence to configure controllers:
 * 1) If there are re-configuration messages, send them and wait for result.
 * 2) Send the configuration messages for add/remove controllers and then save them on success.
 */
suspend fun GroupConfigureDevicesFragment.configureControllersAndWait(
    reconfigureMessages: List<VendorMessageViewModel.SubscriptionMessage>,
    configureMessages: List<VendorMessageViewModel.SubscriptionMessage>,
    controllersToAdd: MutableSet<DeviceMesh>,
    controllersToRemove: MutableSet<DeviceMesh>
) {
    // Skipped when empty, so no reconfiguration request is sent and nothing suspends before the
    // main configuration.
    if (reconfigureMessages.isNotEmpty()) {
        // Waits for the re-configuration to finish; its outcome does not stop the next step
        suspendCoroutine<Boolean> { continuation ->
            viewModel.setConfiguration(
                subscriptions = reconfigureMessages,
                groupDeviceType = GroupsViewModel.GroupDeviceType.CONTROLLER,
                callback = ResumeOnSetConfigurationResult(continuation)
            )
        }
    }

    // Not awaited here: the outcome reaches OnControllersConfigured, which saves on success or
    // shows the error dialog.
    viewModel.setConfiguration(
        subscriptions = configureMessages,
        groupDeviceType = GroupsViewModel.GroupDeviceType.CONTROLLER,
        callback = OnControllersConfigured(
            fragment = this,
            controllersToAdd = controllersToAdd,
            controllersToRemove = controllersToRemove
        )
    )
}
