/*
 * Gives the roller shutters helper screen its navigation actions, all of which pop back out of
 * device-related graphs. Each function returns whatever the matching NavDevicesDirections function
 * returns, so the screen defines no forward actions or arguments of its own.
 */
package com.talraren.p406.wizard.devices.helper

import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class; it is
 * never instantiated.
 */
class HelperRollerShuttersFragmentDirections private constructor() {
  companion object {
    public fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

    public fun actionNavDevicesListPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesListPop()

    public fun actionNavDevicesOtherAddPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesOtherAddPop()

    public fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

    public fun actionNavDevicesDetailPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesDetailPop()

    public fun actionDevicesAssociationPop(): NavDirections =
        NavDevicesDirections.actionDevicesAssociationPop()
  }
}
