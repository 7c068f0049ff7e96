/*
 * Exposes six pop actions on this screen by forwarding each call to the same-named function in
 * NavDevicesDirections. This class therefore adds no action ids of its own, and callers never
 * create an instance.
 */
package com.talraren.p406.wizard.devices.helper

import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections

/**
 * Directions class generated from androidx.navigation.
 */
class GenericHelperAnimationFragmentDirections private constructor() {
    companion object {
        /**
         * Changing an action in NavDevicesDirections changes it here too.
         */
        fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

        fun actionNavDevicesListPop(): NavDirections =
                NavDevicesDirections.actionNavDevicesListPop()

        fun actionNavDevicesOtherAddPop(): NavDirections =
                NavDevicesDirections.actionNavDevicesOtherAddPop()

        fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

        fun actionNavDevicesDetailPop(): NavDirections =
                NavDevicesDirections.actionNavDevicesDetailPop()

        fun actionDevicesAssociationPop(): NavDirections =
                NavDevicesDirections.actionDevicesAssociationPop()
    }
}
