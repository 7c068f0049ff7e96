/*
 * Cancels the fragment's group creation job if one is set, then pops the back stack.
 */
package com.talraren.p406.wizard.groups.configure_devices

internal class CancelGroupCreationAction(
    private val fragment: GroupConfigureDevicesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.createGroupJob?.cancel()
        fragment.popBackStack()
    }
}
