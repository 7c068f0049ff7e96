/*
 * Supplies this helper page's navigation actions. Each call is forwarded to the matching action of
 * NavDevicesDirections, so the page can pop back to the devices destinations through its own class
 * name.
 */
package com.talraren.p406.wizard.devices.helper

/**
 * The private constructor leaves only the companion's functions usable, since no instance can ever
 * be created.
 */
class HelperCrossReleFragmentDirections private constructor() {
    companion object {
        fun actionNavDevicesPop(): androidx.navigation.NavDirections = com.talraren.p406.NavDevicesDirections.actionNavDevicesPop()

        fun actionNavDevicesListPop(): androidx.navigation.NavDirections = com.talraren.p406.NavDevicesDirections.actionNavDevicesListPop()

        fun actionNavDevicesOtherAddPop(): androidx.navigation.NavDirections = com.talraren.p406.NavDevicesDirections.actionNavDevicesOtherAddPop()

        fun actionNavEnoceanPop(): androidx.navigation.NavDirections = com.talraren.p406.NavDevicesDirections.actionNavEnoceanPop()

        fun actionNavDevicesDetailPop(): androidx.navigation.NavDirections = com.talraren.p406.NavDevicesDirections.actionNavDevicesDetailPop()

        fun actionDevicesAssociationPop(): androidx.navigation.NavDirections = com.talraren.p406.NavDevicesDirections.actionDevicesAssociationPop()
    }
}
