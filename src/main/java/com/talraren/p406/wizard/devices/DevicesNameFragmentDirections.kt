/*
 * Builds the navigation requests that leave the device-name screen. Three private data classes
 * each pair a fixed action id with arguments, which they pack into a Bundle. Six pop actions hand
 * off to NavDevicesDirections. Callers can only reach these through the companion factory methods,
 * because the outer constructor and the data classes are private. Each factory returns the plain
 * NavDirections type.
 */
package com.talraren.p406.wizard.devices

import android.`annotation`.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R

/**
 * The private constructor prevents instances, so the companion object is the only entry point.
 */
class DevicesNameFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality, so two requests with the same ambientId, plantId and
   * deviceName compare equal.
   */
  private data class ActionDevicesNameFragmentToDevicesCombinationFragment(
    public val ambientId: Long,
    public val plantId: String,
    public val deviceName: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices_name_fragment_to_devices_combination_fragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // A fresh Bundle is built on every read of arguments, so changing a returned Bundle does
        // not affect later reads.
        val result = Bundle()
        // The string keys are the names the receiving destination must use to read each value
        // back.
        result.putLong("ambientId", this.ambientId)
        result.putString("plantId", this.plantId)
        result.putString("deviceName", this.deviceName)
        return result
      }
  }

  /**
   * This carries the same three arguments as the combination action and differs only in its action
   * id.
   */
  private data class ActionDevicesNameFragmentToDevicesSearchFragment(
    public val ambientId: Long,
    public val plantId: String,
    public val deviceName: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices_name_fragment_to_devices_search_fragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putLong("ambientId", this.ambientId)
        result.putString("plantId", this.plantId)
        result.putString("deviceName", this.deviceName)
        return result
      }
  }

  /**
   * This carries only piName, with no ambient or plant context.
   */
  private data class ActionDevicesNameFragmentToPiQrCodeFragment(
    public val piName: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_devices_name_fragment_to_pi_qr_code_fragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("piName", this.piName)
        return result
      }
  }

  public companion object {
    public fun actionDevicesNameFragmentToDevicesCombinationFragment(
      ambientId: Long,
      plantId: String,
      deviceName: String,
    ): NavDirections =
        ActionDevicesNameFragmentToDevicesCombinationFragment(ambientId, plantId, deviceName)

    public fun actionDevicesNameFragmentToDevicesSearchFragment(
      ambientId: Long,
      plantId: String,
      deviceName: String,
    ): NavDirections = ActionDevicesNameFragmentToDevicesSearchFragment(ambientId, plantId,
        deviceName)

    public fun actionDevicesNameFragmentToPiQrCodeFragment(piName: String): NavDirections =
        ActionDevicesNameFragmentToPiQrCodeFragment(piName)

    /**
     * The pop factories add no arguments and simply return what NavDevicesDirections builds.
     */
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
