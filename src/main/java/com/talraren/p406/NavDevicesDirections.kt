/*
 * Supplies the pop actions for the devices navigation graphs. Each returns an
 * ActionOnlyNavDirections with an empty arguments bundle, so only the action id tells the
 * NavController which destination to pop.
 */
package com.talraren.p406

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavDevicesDirections private constructor() {
  companion object {
    fun actionNavDevicesPop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_devices_pop)

    fun actionNavDevicesListPop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_devices_list_pop)

    fun actionNavDevicesOtherAddPop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_devices_other_add_pop)

    fun actionNavEnoceanPop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_enocean_pop)

    fun actionNavDevicesDetailPop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_devices_detail_pop)

    fun actionDevicesAssociationPop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_devices_association_pop)
  }
}
