/*
 * Builds navigation actions out of the access-log device chooser. One action targets the dialog
 * and carries deviceId, deviceName and ambientName in a Bundle under those keys. The other
 * forwards the verify-plant pop action. The private constructor leaves only the companion
 * factories usable.
 */
package com.talraren.p406.wizard.verifyplant.p436

import android.os.Bundle

import androidx.navigation.NavDirections

import com.talraren.p406.NavVerifyPlantDirections
import com.talraren.p406.R

class DeviceAccessLogChooseFragmentDirections private constructor() {
  private data class ActionDeviceAccessLogChooseFragmentToDeviceAccessLogDialogFragment(
    val deviceId: Long,
    val deviceName: String,
    val ambientName: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_device_access_log_choose_fragment_to_device_access_log_dialog_fragment

    /**
     * A new Bundle is built on every read of arguments, so callers never share one.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("deviceId", this.deviceId)
      result.putString("deviceName", this.deviceName)
      result.putString("ambientName", this.ambientName)
      return result
    }
  }

  companion object {
    /**
     * Delegates to NavVerifyPlantDirections, defaulting isFromHome and isVerifyFromHome to false
     * and gatewayCount to 0.
     */
    fun actionVerifyPlantPop(isModify: Boolean, isFromHome: Boolean = false,
        isVerifyFromHome: Boolean = false, gatewayCount: Int = 0): NavDirections = NavVerifyPlantDirections.actionVerifyPlantPop(isModify, isFromHome, isVerifyFromHome, gatewayCount)

    fun actionDeviceAccessLogChooseFragmentToDeviceAccessLogDialogFragment(
      deviceId: Long,
      deviceName: String,
      ambientName: String
    ): NavDirections = ActionDeviceAccessLogChooseFragmentToDeviceAccessLogDialogFragment(deviceId, deviceName, ambientName)
  }
}
