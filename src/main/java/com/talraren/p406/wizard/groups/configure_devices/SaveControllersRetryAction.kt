/*
 * Used as the dialog's cancel choice, it makes the same save call as the ignore choice, passing
 * the held add and remove sets and the possibly null unreachable list unchanged.
 */
package com.talraren.p406.wizard.groups.configure_devices

import com.talraren.p406.data.model.entities.DeviceMesh

/** Save controllers after a communication error, passing the unreachable devices. */
internal class SaveControllersRetryAction(
    private val fragment: GroupConfigureDevicesFragment,
    private val controllersToAdd: MutableSet<DeviceMesh>,
    private val controllersToRemove: MutableSet<DeviceMesh>,
    private val unreachableDevices: List<DeviceMesh>?
) : () -> Unit {
    override fun invoke() {
        fragment.saveControllers(
            controllersToAdd = controllersToAdd,
            controllersToRemove = controllersToRemove,
            unreachableDevices = unreachableDevices
        )
    }
}
