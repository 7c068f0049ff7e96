/*
 * Second callable with the same effect: runs the fragment's controller configuration.
 */
package com.talraren.p406.wizard.groups.configure_devices

internal class ConfigureControllersAltAction(
    private val fragment: GroupConfigureDevicesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.configureControllers()
    }
}
