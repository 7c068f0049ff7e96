/*
 * Provides navigation actions for the device functionality screen. Each call delegates to the
 * matching pop action in NavDevicesDirections, so this screen can return to the shared device
 * destinations.
 */
package com.talraren.p406.wizard.devices.functionalities

import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class DevicesFunctionalityFragmentDirections private constructor() {
    companion object {
        fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

        fun actionNavDevicesListPop(): NavDirections = NavDevicesDirections.actionNavDevicesListPop()

        fun actionNavDevicesOtherAddPop(): NavDirections = NavDevicesDirections.actionNavDevicesOtherAddPop()

        fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

        fun actionNavDevicesDetailPop(): NavDirections = NavDevicesDirections.actionNavDevicesDetailPop()

        fun actionDevicesAssociationPop(): NavDirections = NavDevicesDirections.actionDevicesAssociationPop()
    }
}
