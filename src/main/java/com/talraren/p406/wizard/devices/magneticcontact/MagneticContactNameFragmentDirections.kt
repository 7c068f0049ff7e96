/*
 * Builds the navigation actions available from the magnetic contact naming screen. One companion
 * function wraps eight values in a private NavDirections that targets the devices configuration
 * screen. The remaining functions forward to shared pop actions in NavDevicesDirections. Values
 * are packed into a Bundle only when the navigator reads arguments, under string keys that the
 * receiving screen must read back by the same names.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

/**
 * Never instantiated; only the companion functions are used.
 */
class MagneticContactNameFragmentDirections private constructor() {
  /**
   * As a data class, it compares equal to any other action that carries the same eight values.
   */
  private data class ActionMagneticContactNameFragmentToDevicesConfigurationFragment(
    val magneticContactType: MagneticContactType,
    val magneticContactName: String,
    val serialNumber: String,
    val applicationType: ApplicationType,
    val deviceName: String,
    val ambientId: Long,
    val deviceType: DeviceType,
    val fwVersion: String = "0.0.0"
  ) : NavDirections {
    /**
     * Resource id of the graph action that the navigator follows to reach the configuration
     * screen.
     */
    override val actionId: Int get() = R.id.action_magnetic_contact_name_fragment_to_devices_configuration_fragment

    /**
     * The getter builds a new Bundle on every read, and isAssignableFrom guards the casts at run
     * time, so the cast warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Tries Parcelable before Serializable; if the type implements neither, reading arguments
      // throws, so the problem shows up at navigation time rather than at compile time.
      if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
        result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
        result.putSerializable("magneticContactType", this.magneticContactType as Serializable)
      } else {
        throw UnsupportedOperationException(MagneticContactType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Key order does not matter to the Bundle; only the key names must match what the
      // destination reads.
      result.putString("magneticContactName", this.magneticContactName)
      result.putString("fwVersion", this.fwVersion)
      result.putString("serialNumber", this.serialNumber)
      if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
        result.putParcelable("applicationType", this.applicationType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
        result.putSerializable("applicationType", this.applicationType as Serializable)
      } else {
        throw UnsupportedOperationException(ApplicationType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("deviceName", this.deviceName)
      result.putLong("ambientId", this.ambientId)
      if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
        result.putParcelable("deviceType", this.deviceType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
        result.putSerializable("deviceType", this.deviceType as Serializable)
      } else {
        throw UnsupportedOperationException(DeviceType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * A caller that omits fwVersion still gets "0.0.0" stored under the fwVersion key.
     */
    fun actionMagneticContactNameFragmentToDevicesConfigurationFragment(
      magneticContactType: MagneticContactType,
      magneticContactName: String,
      serialNumber: String,
      applicationType: ApplicationType,
      deviceName: String,
      ambientId: Long,
      deviceType: DeviceType,
      fwVersion: String = "0.0.0"
    ): NavDirections = ActionMagneticContactNameFragmentToDevicesConfigurationFragment(magneticContactType,
        magneticContactName, serialNumber, applicationType, deviceName, ambientId, deviceType, fwVersion)

    /**
     * These pop actions add nothing here; each returns the NavDirections built by the matching
     * NavDevicesDirections function.
     */
    fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

    fun actionNavDevicesListPop(): NavDirections = NavDevicesDirections.actionNavDevicesListPop()

    fun actionNavDevicesOtherAddPop(): NavDirections = NavDevicesDirections.actionNavDevicesOtherAddPop()

    fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

    fun actionNavDevicesDetailPop(): NavDirections = NavDevicesDirections.actionNavDevicesDetailPop()

    fun actionDevicesAssociationPop(): NavDirections = NavDevicesDirections.actionDevicesAssociationPop()
  }
}
