/*
 * Builds the navigation actions that leave the diverter DFU screen, as NavDirections objects that
 * a navigation controller reads through actionId and arguments. The companion's first factory
 * wraps an UpdateFirmwareInfo in a private action that packs it into a Bundle under
 * "updateFirmwareInfo" only when arguments is read. The second factory hands back the shared pop
 * action from NavDevicesDfuDirections. The private constructor leaves the companion factories as
 * the only entry points.
 */
package com.talraren.p406.devicemanagement

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDfuDirections
import com.talraren.p406.R
import java.io.Serializable

class DevicesDiverterDfuFragmentDirections private constructor() {
  private data class ActionDevicesDiverterDfuFragmentToDeviceDfuConfigurationFragment(
    public val updateFirmwareInfo: UpdateFirmwareInfo,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices_diverter_dfu_fragment_to_device_dfu_configuration_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the instance, so the branch is fixed for the
        // type; Parcelable is tried first, so a type implementing both is stored as a Parcelable.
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
    public fun actionDevicesDiverterDfuFragmentToDeviceDfuConfigurationFragment(updateFirmwareInfo: UpdateFirmwareInfo): NavDirections =
        ActionDevicesDiverterDfuFragmentToDeviceDfuConfigurationFragment(updateFirmwareInfo)

    public fun actionDevicesDfuPop(): NavDirections = NavDevicesDfuDirections.actionDevicesDfuPop()
  }
}
