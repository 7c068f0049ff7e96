/*
 * Offers typed navigation actions from the device association screen: one to a destination that
 * takes a dmId, one with no arguments, and several pop actions taken from NavDevicesDirections.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R

class DeviceAssociationFragmentDirections private constructor() {
  /**
   * This class is private, so callers reach it only through the factory function. Because it is a
   * data class, two instances with the same dmId compare equal.
   */
  private data class ActionDeviceAssociationFragmentToEnoceanQrCodeFragment(
    val dmId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_device_association_fragment_to_enocean_qr_code_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        return result
      }
  }

  companion object {
    /**
     * Carries only an action id and no arguments.
     */
    fun actionDeviceAssociationFragmentToEnoceanQrCodeTutorialFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_device_association_fragment_to_enocean_qr_code_tutorial_fragment)

    fun actionDeviceAssociationFragmentToEnoceanQrCodeFragment(dmId: Long): NavDirections =
        ActionDeviceAssociationFragmentToEnoceanQrCodeFragment(dmId)

    fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

    fun actionNavDevicesListPop(): NavDirections = NavDevicesDirections.actionNavDevicesListPop()

    fun actionNavDevicesOtherAddPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesOtherAddPop()

    fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

    fun actionNavDevicesDetailPop(): NavDirections = NavDevicesDirections.actionNavDevicesDetailPop()

    fun actionDevicesAssociationPop(): NavDirections =
        NavDevicesDirections.actionDevicesAssociationPop()
  }
}
