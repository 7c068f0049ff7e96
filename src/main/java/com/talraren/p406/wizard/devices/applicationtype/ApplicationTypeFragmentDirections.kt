/*
 * Supplies the navigation actions that leave the application type screen. Two private data classes
 * implement NavDirections, each pairing a fixed action id with a Bundle built on demand from its
 * constructor values. The companion functions are the only way to create them, and they hand them
 * back typed as NavDirections. The remaining companion functions forward to the shared pop actions
 * of NavDevicesDirections.
 */
package com.talraren.p406.wizard.devices.applicationtype

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType
import java.io.Serializable

class ApplicationTypeFragmentDirections private constructor() {
  /**
   * Carries every argument the configuration screen receives, and as a data class two instances
   * with equal arguments compare equal.
   */
  private data class ActionApplicationTypeToDevicesConfigurationFragment(
    val applicationType: ApplicationType,
    val deviceName: String,
    val ambientId: Long,
    val deviceType: DeviceType,
    val fwVersion: String,
    val serialNumber: String,
    val magneticContactType: MagneticContactType = MagneticContactType.NO_CONFIG,
    val magneticContactName: String? = "\"\""
  ) : NavDirections {
    override val actionId: Int = R.id.action_application_type_to_devices_configuration_fragment

    /**
     * Builds a fresh Bundle on each read, keyed by the property names. Whether a value goes in as
     * Parcelable or Serializable is chosen from its declared class, not the instance, so the
     * branch is the same on every call. A Java enum takes the Serializable branch because enums
     * implement Serializable, and a type that is neither makes this getter throw.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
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
      result.putString("fwVersion", this.fwVersion)
      result.putString("serialNumber", this.serialNumber)
      // Unlike the two checks above, a type that is neither Parcelable nor Serializable is skipped
      // here rather than rejected, which leaves the key out of the Bundle.
      if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
        result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
        result.putSerializable("magneticContactType", this.magneticContactType as Serializable)
      }
      // putString accepts null, so a null name is stored as a null entry; the default value is a
      // two-character string of double quotes, not an empty string.
      result.putString("magneticContactName", this.magneticContactName)
      return result
    }
  }

  private data class ActionDevicesApplicationTypeFragmentToHelperDeviceFunctionsFragment(
    val deviceType: DeviceType = DeviceType.None
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_devices_application_type_fragment_to_helper_device_functions_fragment

    /**
     * Uses the same declared-class dispatch as above but has no throwing branch, so an unsupported
     * type yields an empty Bundle.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
        result.putParcelable("deviceType", this.deviceType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
        result.putSerializable("deviceType", this.deviceType as Serializable)
      }
      return result
    }
  }

  companion object {
    public fun actionApplicationTypeToDevicesConfigurationFragment(
      applicationType: ApplicationType,
      deviceName: String,
      ambientId: Long,
      deviceType: DeviceType,
      fwVersion: String,
      serialNumber: String,
      magneticContactType: MagneticContactType = MagneticContactType.NO_CONFIG,
      magneticContactName: String? = "\"\""
    ): NavDirections = ActionApplicationTypeToDevicesConfigurationFragment(
        applicationType,
        deviceName,
        ambientId,
        deviceType,
        fwVersion,
        serialNumber,
        magneticContactType,
        magneticContactName
    )

    public fun actionDevicesApplicationTypeFragmentToHelperDeviceFunctionsFragment(
      deviceType: DeviceType = DeviceType.None
    ): NavDirections =
        ActionDevicesApplicationTypeFragmentToHelperDeviceFunctionsFragment(deviceType)

    /**
     * These pop actions belong to NavDevicesDirections, and forwarding them lets the fragment
     * reach them through its own directions class.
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
