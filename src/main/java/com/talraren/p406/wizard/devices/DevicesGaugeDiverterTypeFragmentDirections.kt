/*
 * Builds the navigation actions that leave the gauge diverter type screen. The outer constructor
 * is private, so the companion's factory methods are the only way in. Most of them return an
 * argument-less ActionOnlyNavDirections or a shared pop action from NavDevicesDirections. The one
 * action with arguments is a private data class. Its arguments getter packs the eight fields into
 * a new Bundle under fixed keys on every read, and the destination has to read them back under the
 * same key names.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType
import java.io.Serializable

class DevicesGaugeDiverterTypeFragmentDirections private constructor() {
  /**
   * Carries the values for the devices configuration destination. Because it is a data class, two
   * instances with equal fields compare equal. The last two parameters default to NO_CONFIG and to
   * a two-character string of two double quotes, which is not an empty string.
   */
  private data class ActionGaugeDiverterTypeToDevicesConfiguration(
    public val applicationType: ApplicationType,
    public val deviceName: String,
    public val ambientId: Long,
    public val deviceType: DeviceType,
    public val fwVersion: String,
    public val serialNumber: String,
    public val magneticContactType: MagneticContactType = MagneticContactType.NO_CONFIG,
    public val magneticContactName: String? = "\"\""
  ) : NavDirections {
    override public val actionId: Int = R.id.action_gauge_diverter_type_to_devices_configuration

    override public val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tried before Serializable. An enum that does not implement Parcelable falls
      // through to the Serializable branch, because Kotlin enums are Serializable.
      if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
        result.putParcelable("applicationType", this.applicationType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
        result.putSerializable("applicationType", this.applicationType as Serializable)
      } else {
        // This is thrown from the getter, so the failure shows up when the arguments are read, not
        // when the directions object is created.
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
      // This check has no else branch, unlike the two above. If MagneticContactType were neither
      // Parcelable nor Serializable, its key would be absent from the Bundle.
      if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
        result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
        result.putSerializable("magneticContactType", this.magneticContactType as Serializable)
      }
      // A null name is stored as a null string under this key, not left out.
      result.putString("magneticContactName", this.magneticContactName)
      return result
    }
  }

  public companion object {
    public fun actionGaugeDiverterTypeToDevicesConfiguration(
      applicationType: ApplicationType,
      deviceName: String,
      ambientId: Long,
      deviceType: DeviceType,
      fwVersion: String,
      serialNumber: String,
      magneticContactType: MagneticContactType = MagneticContactType.NO_CONFIG,
      magneticContactName: String? = "\"\""
    ): NavDirections =
        ActionGaugeDiverterTypeToDevicesConfiguration(applicationType, deviceName, ambientId, deviceType,
        fwVersion, serialNumber, magneticContactType, magneticContactName)

    public fun actionGaugeDiverterTypeFragmentToDevicesHelperH032Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gauge_diverter_type_fragment_to_devicesHelperH032Fragment)

    /**
     * This and the pop actions below delegate to NavDevicesDirections, so their action ids come
     * from there and not from this class.
     */
    public fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

    public fun actionNavDevicesListPop(): NavDirections = NavDevicesDirections.actionNavDevicesListPop()

    public fun actionNavDevicesOtherAddPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesOtherAddPop()

    public fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

    public fun actionNavDevicesDetailPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesDetailPop()

    public fun actionDevicesAssociationPop(): NavDirections =
        NavDevicesDirections.actionDevicesAssociationPop()
  }
}
