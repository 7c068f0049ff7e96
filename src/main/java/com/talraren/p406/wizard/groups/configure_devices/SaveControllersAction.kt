/*
 * Callable used as the dialog's ignore choice: it saves the held controller sets together with the
 * unreachable devices list, which may be null. The sets are stored by reference, so what gets
 * saved is whatever they hold when invoked.
 */
package com.talraren.p406.wizard.groups.configure_devices

import com.talraren.p406.data.model.entities.DeviceMesh

/** Save controllers after a communication error, passing the unreachable devices. */
internal class SaveControllersAction(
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
