/*
 * Provides the navigation actions available from the wired-contact helper, each forwarding to the
 * action of the same name on NavDevicesDirections. The private constructor means there are no
 * instances, so callers use only the companion functions.
 */
package com.talraren.p406.wizard.devices.helper

import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections

class HelperWiredContactFragmentDirections private constructor() {
    companion object {
        fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

        fun actionNavDevicesListPop(): NavDirections = NavDevicesDirections.actionNavDevicesListPop()

        fun actionNavDevicesOtherAddPop(): NavDirections = NavDevicesDirections.actionNavDevicesOtherAddPop()

        fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

        fun actionNavDevicesDetailPop(): NavDirections = NavDevicesDirections.actionNavDevicesDetailPop()

        fun actionDevicesAssociationPop(): NavDirections = NavDevicesDirections.actionDevicesAssociationPop()
    }
}
