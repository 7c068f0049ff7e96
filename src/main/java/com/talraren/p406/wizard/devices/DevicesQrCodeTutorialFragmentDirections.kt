/*
 * Lists the navigation actions of the QR-code tutorial screen. One action leads to the QR-code
 * screen carrying dmId, and the pop actions reuse the shared NavDevicesDirections ones, so their
 * ids match every other screen in the graph.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R

class DevicesQrCodeTutorialFragmentDirections private constructor() {
  companion object {
    /**
     * The "dmId" key written here is the one DevicesQrCodeFragmentArgs.fromBundle requires, and
     * that method throws when the key is missing.
     */
    fun actionEnoceanQrCodeTutorialFragmentToEnoceanQrCodeFragment(dmId: Long): NavDirections =
        ActionEnoceanQrCodeTutorialFragmentToEnoceanQrCodeFragment(dmId)

    fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

    fun actionNavDevicesListPop(): NavDirections = NavDevicesDirections.actionNavDevicesListPop()

    fun actionNavDevicesOtherAddPop(): NavDirections = NavDevicesDirections.actionNavDevicesOtherAddPop()

    fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

    fun actionNavDevicesDetailPop(): NavDirections = NavDevicesDirections.actionNavDevicesDetailPop()

    fun actionDevicesAssociationPop(): NavDirections =
        NavDevicesDirections.actionDevicesAssociationPop()
  }

  private data class ActionEnoceanQrCodeTutorialFragmentToEnoceanQrCodeFragment(
    val dmId: Long,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_enocean_qr_code_tutorial_fragment_to_enocean_qr_code_fragment

    /**
     * A new Bundle is built on each access and holds only dmId, under the same key name the args
     * class reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        return result
      }
  }
}
