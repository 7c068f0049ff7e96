/*
 * Builds the NavDirections that the devices collocation screen uses to navigate: each private data
 * class pairs a fixed action id with a Bundle that is rebuilt from its constructor values each
 * time arguments is read. Code outside the class creates these objects only through the companion
 * factory functions. The pop actions are forwarded unchanged from NavDevicesDirections. Enum-typed
 * arguments are written as Parcelable if their class implements it, otherwise as Serializable. If
 * the class implements neither, some keys make the getter throw, while others are simply left out
 * of the Bundle.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType
import java.io.Serializable

/**
 * The private constructor blocks instantiation, so the class serves only as a namespace for its
 * companion object.
 */
class DevicesCollocationFragmentDirections private constructor() {
  /**
   * Action that navigates back to the same screen, reached through
   * actionDevicesCollocationFragmentSelf.
   */
  private data class ActionDevicesCollocationFragmentSelf(
    public val applicationType: ApplicationType,
    public val isSubAmbient: Boolean,
    public val ambientParentName: String?,
    public val deviceName: String = "device",
    public val parentAmbientId: Long = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_devices_collocation_fragment_self

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is created on every read, so changing a returned Bundle does not affect
        // later reads.
        val result = Bundle()
        result.putString("deviceName", this.deviceName)
        // The test uses the declared class, not the runtime value, so the same branch is taken on
        // every call for a given ApplicationType.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", applicationType as Serializable)
        } else {
          // The throw happens when arguments is read, not when the action is constructed, so
          // building the action succeeds even if navigation later fails.
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("parentAmbientId", this.parentAmbientId)
        result.putBoolean("isSubAmbient", this.isSubAmbient)
        // ambientParentName may be null, and putString then stores a null value under the key
        // instead of leaving the key out.
        result.putString("ambientParentName", this.ambientParentName)
        return result
      }
  }

  /**
   * magneticContactName defaults to a two-character string made of two quote marks, not to an
   * empty string or null.
   */
  private data class ActionDevicesCollocationFragmentToDevicesConfigurationFragment(
    public val deviceName: String,
    public val ambientId: Long,
    public val applicationType: ApplicationType,
    public val deviceType: DeviceType,
    public val fwVersion: String,
    public val serialNumber: String,
    public val magneticContactType: MagneticContactType = MagneticContactType.NO_CONFIG,
    public val magneticContactName: String? = "\"\""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices_collocation_fragment_to_devices_configuration_fragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("deviceName", this.deviceName)
        result.putLong("ambientId", this.ambientId)
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", applicationType as Serializable)
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", deviceType as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("fwVersion", this.fwVersion)
        result.putString("serialNumber", this.serialNumber)
        // Unlike applicationType and deviceType, this chain has no throwing else branch: if
        // MagneticContactType implements neither interface, the key is silently omitted.
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putParcelable("magneticContactType", magneticContactType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putSerializable("magneticContactType", magneticContactType as Serializable)
        }
        result.putString("magneticContactName", this.magneticContactName)
        return result
      }
  }

  /**
   * piDuid defaults to the four-letter text "null" rather than a Kotlin null, and deviceName
   * defaults to an empty string.
   */
  private data class ActionDevicesCollocationFragmentToDevicesNameFragment(
    public val ambientId: Long,
    public val plantId: String,
    public val deviceName: String? = "",
    public val piDuid: String? = "null",
    public val applicationType: ApplicationType = ApplicationType.None
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices_collocation_fragment_to_devices_name_fragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("ambientId", this.ambientId)
        result.putString("plantId", this.plantId)
        result.putString("deviceName", this.deviceName)
        result.putString("piDuid", this.piDuid)
        // No else branch here either, so an ApplicationType that implements neither interface
        // leaves the applicationType key out instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", applicationType as Serializable)
        }
        return result
      }
  }

  public companion object {
    /**
     * Every argument is passed on explicitly, so the defaults declared in this signature are the
     * ones that take effect. The data class's own defaults are never reached through this path,
     * and the two sets must be edited together to stay consistent.
     */
    public fun actionDevicesCollocationFragmentToDevicesConfigurationFragment(
      deviceName: String,
      ambientId: Long,
      applicationType: ApplicationType,
      deviceType: DeviceType,
      fwVersion: String,
      serialNumber: String,
      magneticContactType: MagneticContactType = MagneticContactType.NO_CONFIG,
      magneticContactName: String? = "\"\""
    ): NavDirections = ActionDevicesCollocationFragmentToDevicesConfigurationFragment(deviceName,
        ambientId, applicationType, deviceType, fwVersion, serialNumber, magneticContactType,
        magneticContactName)

    public fun actionDevicesCollocationFragmentToDevicesNameFragment(
      ambientId: Long,
      plantId: String,
      deviceName: String? = "",
      piDuid: String? = "null",
      applicationType: ApplicationType = ApplicationType.None
    ): NavDirections = ActionDevicesCollocationFragmentToDevicesNameFragment(ambientId, plantId,
        deviceName, piDuid, applicationType)

    /**
     * For example, calling this with only applicationType, isSubAmbient and ambientParentName
     * produces deviceName "device" and parentAmbientId 0 in the resulting Bundle.
     */
    public fun actionDevicesCollocationFragmentSelf(
      applicationType: ApplicationType,
      isSubAmbient: Boolean,
      ambientParentName: String?,
      deviceName: String = "device",
      parentAmbientId: Long = 0
    ): NavDirections = ActionDevicesCollocationFragmentSelf(applicationType, isSubAmbient,
        ambientParentName, deviceName, parentAmbientId)

    /**
     * The pop actions take their action ids and arguments from NavDevicesDirections, so changing
     * them there also changes them here.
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
