/*
 * Builds the navigation actions that leave the search screen. Two private data classes each carry
 * an UpdateFirmwareInfo, one toward the diverter DFU screen and one toward the DFU configuration
 * screen, and both pack it into a Bundle under the same key "updateFirmwareInfo" when arguments is
 * read. The helper route needs no data and uses ActionOnlyNavDirections with just an id, and the
 * pop action comes from NavDevicesDfuDirections. Callers go only through the companion factories,
 * because the constructor is private.
 */
package com.talraren.p406.devicemanagement

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDfuDirections
import com.talraren.p406.R
import java.io.Serializable

public class DevicesSearchFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal UpdateFirmwareInfo values are equal, since
   * actionId never varies.
   */
  private data class ActionDeviceAssociationFragmentToDeviceDiverterDfuFragment(
    public val updateFirmwareInfo: UpdateFirmwareInfo,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_device_association_fragment_to_device_diverter_dfu_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as a
        // Parcelable; a type implementing neither makes every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          result.putParcelable("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          result.putSerializable("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
        } else {
          throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries the same UpdateFirmwareInfo key as the diverter action, so the configuration screen
   * reads it the same way whichever route led there.
   */
  private data class ActionDevicesDfuSearchFragmentToDeviceDfuConfigurationFragment(
    public val updateFirmwareInfo: UpdateFirmwareInfo,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices_dfu_search_fragment_to_device_dfu_configuration_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          result.putParcelable("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          result.putSerializable("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
        } else {
          throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionDeviceAssociationFragmentToDeviceDiverterDfuFragment(updateFirmwareInfo: UpdateFirmwareInfo): NavDirections =
        ActionDeviceAssociationFragmentToDeviceDiverterDfuFragment(updateFirmwareInfo)

    /**
     * Its Bundle carries no arguments, so the helper screen gets no data through this action.
     */
    public fun actionDevicesDfuSearchFragmentToDevicesHelperH001Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_devices_dfu_search_fragment_to_devicesHelperH001Fragment)

    public fun actionDevicesDfuSearchFragmentToDeviceDfuConfigurationFragment(updateFirmwareInfo: UpdateFirmwareInfo): NavDirections =
        ActionDevicesDfuSearchFragmentToDeviceDfuConfigurationFragment(updateFirmwareInfo)

    /**
     * Gives the same pop action as the diverter screen's directions, so both screens leave the DFU
     * flow in the same way.
     */
    public fun actionDevicesDfuPop(): NavDirections = NavDevicesDfuDirections.actionDevicesDfuPop()
  }
}
