/*
 * Callable that reruns the fragment's actuator configuration step when invoked.
 */
package com.talraren.p406.wizard.groups.configure_devices

internal class ReconfigureActuatorsAction(
    private val fragment: GroupConfigureDevicesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.configureActuators()
    }
}
