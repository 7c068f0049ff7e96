/*
 * Gives this screen named navigation actions without creating an instance. The private constructor
 * blocks instances, and each companion function returns the NavDirections from the same-named
 * function on NavDevicesDirections, so both classes share one set of pop actions.
 */
package com.talraren.p406.wizard.devices.helper

import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections

class HelperDevicesFragmentDirections private constructor() {
    companion object {
        fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

        fun actionNavDevicesListPop(): NavDirections = NavDevicesDirections.actionNavDevicesListPop()

        fun actionNavDevicesOtherAddPop(): NavDirections = NavDevicesDirections.actionNavDevicesOtherAddPop()

        fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

        fun actionNavDevicesDetailPop(): NavDirections = NavDevicesDirections.actionNavDevicesDetailPop()

        fun actionDevicesAssociationPop(): NavDirections = NavDevicesDirections.actionDevicesAssociationPop()
    }
}
