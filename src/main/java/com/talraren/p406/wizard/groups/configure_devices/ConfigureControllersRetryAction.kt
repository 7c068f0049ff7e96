/*
 * Retry callback that simply reruns the fragment's controller configuration step when invoked.
 */
package com.talraren.p406.wizard.groups.configure_devices

/** Retry configuring controllers. */
internal class ConfigureControllersRetryAction(
    private val fragment: GroupConfigureDevicesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.configureControllers()
    }
}
