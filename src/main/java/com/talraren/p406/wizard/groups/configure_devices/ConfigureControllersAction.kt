/*
 * Callable that hands control to the fragment's controller configuration step.
 */
package com.talraren.p406.wizard.groups.configure_devices

internal class ConfigureControllersAction(
    private val fragment: GroupConfigureDevicesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.configureControllers()
    }
}
