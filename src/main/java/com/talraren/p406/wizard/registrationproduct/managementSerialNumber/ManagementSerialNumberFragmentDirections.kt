/*
 * Offers six pop actions for navigating away from this screen, each returning the matching
 * NavDirections from NavDevicesDirections unchanged.
 */
package com.talraren.p406.wizard.registrationproduct.managementSerialNumber

import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class ManagementSerialNumberFragmentDirections private constructor() {
    companion object {
        fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

        fun actionNavDevicesListPop(): NavDirections = NavDevicesDirections.actionNavDevicesListPop()

        fun actionNavDevicesOtherAddPop(): NavDirections = NavDevicesDirections.actionNavDevicesOtherAddPop()

        fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

        fun actionNavDevicesDetailPop(): NavDirections = NavDevicesDirections.actionNavDevicesDetailPop()

        fun actionDevicesAssociationPop(): NavDirections = NavDevicesDirections.actionDevicesAssociationPop()
    }
}
