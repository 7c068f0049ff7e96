/*
 * Lists the navigation actions the QR-code screen can take, each returned as a NavDirections. The
 * action to the accessory configuration destination carries three arguments through a private data
 * class that builds its Bundle on demand. The tutorial action carries none, and the pop actions
 * delegate to NavDevicesDirections, so every screen in this graph uses the same pop action ids.
 * The private constructor means callers use only the companion functions.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import java.io.Serializable

class DevicesQrCodeFragmentDirections private constructor() {
  companion object {
    /**
     * qrKey defaults to null, and that null is still written under "qrKey", so the destination
     * always finds the key present.
     */
    fun actionEnoceanQrCodeFragmentToNavDevicesAccessoryConfig(
      assignNameNavArgType: DeviceNavArgs.DevAssignNameNavArg,
      dmId: Long,
      qrKey: String? = null,
    ): NavDirections = ActionEnoceanQrCodeFragmentToNavDevicesAccessoryConfig(assignNameNavArgType,
        dmId, qrKey)

    fun actionEnoceanQrCodeFragmentToEnoceanQrCodeTutorialFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_enocean_qr_code_fragment_to_enocean_qr_code_tutorial_fragment)

    fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

    fun actionNavDevicesListPop(): NavDirections = NavDevicesDirections.actionNavDevicesListPop()

    fun actionNavDevicesOtherAddPop(): NavDirections = NavDevicesDirections.actionNavDevicesOtherAddPop()

    fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

    fun actionNavDevicesDetailPop(): NavDirections = NavDevicesDirections.actionNavDevicesDetailPop()

    fun actionDevicesAssociationPop(): NavDirections =
        NavDevicesDirections.actionDevicesAssociationPop()
  }

  /**
   * As a data class, two instances with the same arguments compare equal.
   */
  private data class ActionEnoceanQrCodeFragmentToNavDevicesAccessoryConfig(
    val assignNameNavArgType: DeviceNavArgs.DevAssignNameNavArg,
    val dmId: Long,
    val qrKey: String? = null,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_enocean_qr_code_fragment_to_nav_devices_accessory_config

    /**
     * A new Bundle is built on every access, holding all three keys.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test runs on the declared type DevAssignNameNavArg, not on the runtime value.
        // Parcelable wins when both interfaces apply, and if neither applies, every read of
        // arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.DevAssignNameNavArg::class.java)) {
          result.putParcelable("assignNameNavArgType", this.assignNameNavArgType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.DevAssignNameNavArg::class.java)) {
          result.putSerializable("assignNameNavArgType",
              this.assignNameNavArgType as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceNavArgs.DevAssignNameNavArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("qrKey", this.qrKey)
        result.putLong("dmId", this.dmId)
        return result
      }
  }
}
