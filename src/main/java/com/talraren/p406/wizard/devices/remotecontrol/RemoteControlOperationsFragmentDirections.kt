/*
 * Builds the navigation actions that leave the remote-control operations screen for the diverter
 * screen or the devices configuration screen. Each companion function wraps its arguments in a
 * private data class that implements NavDirections. The navigation library reads that class's
 * action id and its argument Bundle. The Bundle keys are plain strings and must match the argument
 * names the destination screens read. Both actions send "0.0.0" as fwVersion unless the caller
 * passes a version.
 */
package com.talraren.p406.wizard.devices.remotecontrol

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

/**
 * The constructor is private, so the only way to get directions is through the companion
 * functions.
 */
class RemoteControlOperationsFragmentDirections private constructor() {
  /**
   * Being a data class gives equality by value, so two actions with the same arguments compare
   * equal.
   */
  private data class ActionRemoteControlOperationsFragmentToDiverterFragment(
    val serialNumber: String,
    val deviceType: DeviceType,
    val deviceName: String,
    val ambientId: Long,
    val fwVersion: String = "0.0.0"
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_remote_control_operations_fragment_to_diverter_fragment

    /**
     * A new Bundle is built on every read, so changes made to a returned Bundle never reach the
     * action.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fwVersion", this.fwVersion)
        result.putString("serialNumber", this.serialNumber)
        // The type check runs at runtime and tries Parcelable first. A Kotlin enum that is not
        // Parcelable still implements Serializable, so it takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          // If DeviceType is neither Parcelable nor Serializable, every read of arguments throws,
          // and so the navigation fails.
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("deviceName", this.deviceName)
        result.putLong("ambientId", this.ambientId)
        return result
      }
  }

  private data class ActionRemoteControlOperationsFragmentToDevicesConfigurationFragment(
    val deviceType: DeviceType,
    val deviceName: String,
    val ambientId: Long,
    val serialNumber: String,
    val applicationType: ApplicationType = ApplicationType.None,
    val fwVersion: String = "0.0.0"
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_remote_control_operations_fragment_to_devices_configuration_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This chain has no else branch, unlike the one for deviceType. If ApplicationType is
        // neither Parcelable nor Serializable, the "applicationType" key is left out without any
        // error.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        }
        result.putString("deviceName", this.deviceName)
        result.putLong("ambientId", this.ambientId)
        result.putString("fwVersion", this.fwVersion)
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }

  companion object {
    /**
     * The argument order here differs from the devices configuration action below, so callers that
     * pass positional arguments must follow each signature.
     */
    fun actionRemoteControlOperationsFragmentToDiverterFragment(
      serialNumber: String,
      deviceType: DeviceType,
      deviceName: String,
      ambientId: Long,
      fwVersion: String = "0.0.0"
    ): NavDirections =
        ActionRemoteControlOperationsFragmentToDiverterFragment(serialNumber, deviceType, deviceName,
        ambientId, fwVersion)

    /**
     * If applicationType is omitted, ApplicationType.None is put in the Bundle, so the key is
     * still present.
     */
    fun actionRemoteControlOperationsFragmentToDevicesConfigurationFragment(
      deviceType: DeviceType,
      deviceName: String,
      ambientId: Long,
      serialNumber: String,
      applicationType: ApplicationType = ApplicationType.None,
      fwVersion: String = "0.0.0"
    ): NavDirections =
        ActionRemoteControlOperationsFragmentToDevicesConfigurationFragment(deviceType, deviceName,
        ambientId, serialNumber, applicationType, fwVersion)
  }
}
