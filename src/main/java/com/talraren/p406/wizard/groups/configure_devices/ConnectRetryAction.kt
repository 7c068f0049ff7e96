/*
 * Retry callback that calls the fragment's connect step again.
 */
package com.talraren.p406.wizard.groups.configure_devices

internal class ConnectRetryAction(
    private val fragment: GroupConfigureDevicesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.connect()
    }
}
