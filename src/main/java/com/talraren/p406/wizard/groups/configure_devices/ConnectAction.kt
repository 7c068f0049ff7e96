/*
 * Callable that starts the fragment's connect step when invoked.
 */
package com.talraren.p406.wizard.groups.configure_devices

internal class ConnectAction(
    private val fragment: GroupConfigureDevicesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.connect()
    }
}
