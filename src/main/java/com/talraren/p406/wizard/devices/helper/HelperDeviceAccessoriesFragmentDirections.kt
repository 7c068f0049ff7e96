/*
 * Supplies the navigation actions for the accessories helper. Each function returns the same-named
 * action from NavDevicesDirections unchanged, so popping back to a devices destination goes
 * through this class.
 */
package com.talraren.p406.wizard.devices.helper

/**
 * With the constructor private, callers can reach only the companion functions and never create an
 * instance.
 */
class HelperDeviceAccessoriesFragmentDirections private constructor() {
    companion object {
        fun actionNavDevicesPop(): androidx.navigation.NavDirections = com.talraren.p406.NavDevicesDirections.actionNavDevicesPop()

        fun actionNavDevicesListPop(): androidx.navigation.NavDirections = com.talraren.p406.NavDevicesDirections.actionNavDevicesListPop()

        fun actionNavDevicesOtherAddPop(): androidx.navigation.NavDirections = com.talraren.p406.NavDevicesDirections.actionNavDevicesOtherAddPop()

        fun actionNavEnoceanPop(): androidx.navigation.NavDirections = com.talraren.p406.NavDevicesDirections.actionNavEnoceanPop()

        fun actionNavDevicesDetailPop(): androidx.navigation.NavDirections = com.talraren.p406.NavDevicesDirections.actionNavDevicesDetailPop()

        fun actionDevicesAssociationPop(): androidx.navigation.NavDirections = com.talraren.p406.NavDevicesDirections.actionDevicesAssociationPop()
    }
}
