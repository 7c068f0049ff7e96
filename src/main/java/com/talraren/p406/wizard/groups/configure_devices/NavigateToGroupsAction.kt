/*
 * Callable that navigates from the configure-devices screen to the groups list through the
 * directions action.
 */
package com.talraren.p406.wizard.groups.configure_devices

internal class NavigateToGroupsAction(
    private val fragment: GroupConfigureDevicesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigate(
            GroupConfigureDevicesFragmentDirections.actionGroupConfigureDevicesToGroups()
        )
    }
}
