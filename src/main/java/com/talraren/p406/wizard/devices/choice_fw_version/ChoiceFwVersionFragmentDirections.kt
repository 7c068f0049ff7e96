/*
 * Builds the navigation action from the firmware-version choice screen to the energy-load firmware
 * update screen. The companion factory wraps five arguments in a private action object, and
 * navigation code reads its action id and argument bundle from it. The bundle keys must match the
 * argument names the destination reads.
 */
package com.talraren.p406.wizard.devices.choice_fw_version

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationTypeLevel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.devicemanagement.UpdateFirmwareInfo
import java.io.Serializable

class ChoiceFwVersionFragmentDirections private constructor() {
  private data class ActionChooseFwVersionFragmentToEnergyLoadUpdateFwFragment(
    public val deviceType: DeviceType,
    public val ambientId: Long,
    public val deviceName: String,
    public val applicationTypeLevels: ApplicationTypeLevel,
    public val updateFirmwareInfo: UpdateFirmwareInfo
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_chooseFwVersionFragment_to_energyLoadUpdateFwFragment

    /**
     * The casts are only reached after the runtime interface checks below pass, so the
     * never-succeeds cast warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Chooses the bundle put by which interface the class implements; enums implement
        // Serializable, so they take the putSerializable branch.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          // This is thrown only when arguments is read, not when the action is created.
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Primitive and String arguments go straight in without an interface check.
        result.putLong("ambientId", this.ambientId)
        result.putString("deviceName", this.deviceName)
        if (Parcelable::class.java.isAssignableFrom(ApplicationTypeLevel::class.java)) {
          result.putParcelable("applicationTypeLevels", this.applicationTypeLevels as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationTypeLevel::class.java)) {
          result.putSerializable("applicationTypeLevels",
              this.applicationTypeLevels as Serializable)
        } else {
          throw UnsupportedOperationException(ApplicationTypeLevel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          result.putParcelable("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          result.putSerializable("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
        } else {
          throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A new Bundle is built on every read of arguments.
        return result
      }
  }

  public companion object {
    public
        /**
         * Because the action class is private, this factory is the only way to obtain the action
         * from outside.
         */
        fun actionChooseFwVersionFragmentToEnergyLoadUpdateFwFragment(deviceType: DeviceType,
        ambientId: Long, deviceName: String, applicationTypeLevels: ApplicationTypeLevel,
        updateFirmwareInfo: UpdateFirmwareInfo): NavDirections =
        ActionChooseFwVersionFragmentToEnergyLoadUpdateFwFragment(deviceType, ambientId,
        deviceName, applicationTypeLevels, updateFirmwareInfo)
  }
}
