/*
 * Builds navigation requests that carry device details from one screen to the next. Each private
 * data class pairs one navigation action id with the values it carries, and turns those values
 * into a keyed Bundle when its arguments property is read. Callers never see these classes. They
 * call the companion functions, which return the plain NavDirections interface and hand it to a
 * navigation controller. Values whose type is an app model class are stored as Parcelable or
 * Serializable, depending on which interface that class implements; if it implements neither,
 * reading the arguments throws.
 */
package com.talraren.p406.wizard.devices.energyload

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.ApplicationTypeLevel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.devicemanagement.UpdateFirmwareInfo
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated and serves only as a namespace
 * for the companion factory functions.
 */
class EnergyLoadCheckFwFragmentDirections private constructor() {
  /**
   * Carries the device identity plus the chosen application-type level. The data class gives value
   * equality, so two requests with the same fields compare equal.
   */
  private data class ActionEnergyLoadCheckFwFragmentToApplicationType(
    val serialNumber: String,
    val deviceType: DeviceType,
    val ambientId: Long,
    val deviceName: String,
    val applicationTypeLevels: ApplicationTypeLevel,
    val fwVersion: String = "0.0.0"
  ) : NavDirections {
    /**
     * The action id must exist in the navigation graph; navigating with an id the current
     * destination does not know fails at runtime.
     */
    override val actionId: Int = R.id.action_energyLoadCheckFwFragment_to_application_type

    /**
     * A getter rather than a stored value, so every read builds a fresh Bundle from the current
     * fields. The keys must match the argument names the destination reads back, so renaming a key
     * here breaks that lookup.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("fwVersion", this.fwVersion)
      result.putString("serialNumber", this.serialNumber)
      // The check is made on the declared class, not the runtime object, so the same branch is
      // taken on every call. Parcelable is tried first; a Kotlin enum is Serializable, so an enum
      // DeviceType lands in the putSerializable branch.
      if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
        result.putParcelable("deviceType", this.deviceType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
        result.putSerializable("deviceType", this.deviceType as Serializable)
      } else {
        // Reached only when DeviceType implements neither interface, so the failure shows up when
        // the arguments are built, not when the request object is created.
        throw UnsupportedOperationException(DeviceType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // putLong stores the raw value, so zero or negative ids pass through unchanged.
      result.putLong("ambientId", this.ambientId)
      result.putString("deviceName", this.deviceName)
      if (Parcelable::class.java.isAssignableFrom(ApplicationTypeLevel::class.java)) {
        result.putParcelable("applicationTypeLevels", this.applicationTypeLevels as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ApplicationTypeLevel::class.java)) {
        result.putSerializable("applicationTypeLevels", this.applicationTypeLevels as Serializable)
      } else {
        throw UnsupportedOperationException(ApplicationTypeLevel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Carries only the firmware update details needed by the update screen.
   */
  private data class ActionEnergyLoadCheckFwFragmentToEnergyLoadUpdateFwFragment(
    val updateFirmwareInfo: UpdateFirmwareInfo
  ) : NavDirections {
    override val actionId: Int = R.id.action_energyLoadCheckFwFragment_to_energyLoadUpdateFwFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // As with the other model types, the storage call follows whichever of the two interfaces
      // UpdateFirmwareInfo implements, and the key stays "updateFirmwareInfo" either way.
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
   * Holds only strings and a long, so its arguments getter needs no type checks and cannot throw.
   */
  private data class ActionDevicesSearchFragmentToMagneticContactOperationsFragment(
    val serialNumber: String,
    val magneticContactName: String,
    val ambientId: Long,
    val fwVersion: String = "0.0.0"
  ) : NavDirections {
    override val actionId: Int = R.id.action_devices_search_fragment_to_magnetic_contact_operations_fragment

    /**
     * Example: serialNumber "A1", magneticContactName "Door", ambientId 3 and no firmware given
     * produce fwVersion "0.0.0", serialNumber "A1", magneticContactName "Door", ambientId 3.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("fwVersion", this.fwVersion)
      result.putString("serialNumber", this.serialNumber)
      result.putString("magneticContactName", this.magneticContactName)
      result.putLong("ambientId", this.ambientId)
      return result
    }
  }

  /**
   * Needs two model values, the application type and the device type, and each goes through its
   * own Parcelable-or-Serializable check.
   */
  private data class ActionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
    val serialNumber: String,
    val applicationType: ApplicationType,
    val deviceName: String,
    val ambientId: Long,
    val deviceType: DeviceType,
    val fwVersion: String = "0.0.0"
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_devices_diverter_type_fragment_to_devices_configuration_fragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("fwVersion", this.fwVersion)
      result.putString("serialNumber", this.serialNumber)
      // If ApplicationType implements neither interface, this throws before deviceName and the
      // later keys are added, so no partly filled Bundle is returned.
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
      // The same DeviceType check as in the other actions, repeated here because each class builds
      // its own Bundle.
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

  /**
   * Mirrors the magnetic contact action with a remote control name key instead, and also has no
   * model-type checks.
   */
  private data class ActionDevicesSearchFragmentToRemoteControlOperationsFragment(
    val serialNumber: String,
    val remoteControlName: String,
    val ambientId: Long,
    val fwVersion: String = "0.0.0"
  ) : NavDirections {
    override val actionId: Int = R.id.action_devices_search_fragment_to_remote_control_operations_fragment

    /**
     * Bundle entries are looked up by key, so the order of the put calls does not matter to the
     * receiving screen.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("fwVersion", this.fwVersion)
      result.putString("serialNumber", this.serialNumber)
      result.putString("remoteControlName", this.remoteControlName)
      result.putLong("ambientId", this.ambientId)
      return result
    }
  }

  /**
   * Same fields as the gauge variant below; only the action id differs, which chooses the
   * destination screen.
   */
  private data class ActionDevicesSearchFragmentToDevicesDiverterTypeFragment(
    val serialNumber: String,
    val ambientId: Long,
    val deviceName: String,
    val deviceType: DeviceType,
    val fwVersion: String = "0.0.0"
  ) : NavDirections {
    override val actionId: Int = R.id.action_devices_search_fragment_to_devices_diverter_type_fragment

    /**
     * The fwVersion default is "0.0.0", so the key is always present even when the caller passes
     * no version.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("fwVersion", this.fwVersion)
      result.putString("serialNumber", this.serialNumber)
      result.putLong("ambientId", this.ambientId)
      result.putString("deviceName", this.deviceName)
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

  /**
   * Same argument set as the plain diverter-type action, routed through a different action id.
   */
  private data class ActionDevicesSearchFragmentToDevicesGaugeDiverterTypeFragment(
    val serialNumber: String,
    val ambientId: Long,
    val deviceName: String,
    val deviceType: DeviceType,
    val fwVersion: String = "0.0.0"
  ) : NavDirections {
    override val actionId: Int = R.id.action_devices_search_fragment_to_devices_gauge_diverter_type_fragment

    /**
     * Builds the same keys as the plain diverter-type action, so a screen reached either way can
     * read them with the same names.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("fwVersion", this.fwVersion)
      result.putString("serialNumber", this.serialNumber)
      result.putLong("ambientId", this.ambientId)
      result.putString("deviceName", this.deviceName)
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

  /**
   * The public entry points. Each function forwards its parameters in the constructor's order and
   * returns the result typed as NavDirections, so callers depend only on the action id and
   * arguments.
   */
  companion object {
    /**
     * Has no defaulted parameter, so the caller must always supply UpdateFirmwareInfo.
     */
    fun actionEnergyLoadCheckFwFragmentToEnergyLoadUpdateFwFragment(updateFirmwareInfo:
        UpdateFirmwareInfo): NavDirections =
        ActionEnergyLoadCheckFwFragmentToEnergyLoadUpdateFwFragment(updateFirmwareInfo)

    /**
     * fwVersion is last and defaulted, so callers may omit it; the Bundle then carries "0.0.0".
     */
    fun actionEnergyLoadCheckFwFragmentToApplicationType(serialNumber: String,
        deviceType: DeviceType, ambientId: Long, deviceName: String, applicationTypeLevels:
        ApplicationTypeLevel, fwVersion: String = "0.0.0"): NavDirections =
        ActionEnergyLoadCheckFwFragmentToApplicationType(serialNumber, deviceType, ambientId,
        deviceName, applicationTypeLevels, fwVersion)

    /**
     * Parameter order here matches the constructor order, serialNumber, name, ambientId,
     * fwVersion, so positional calls map straight through.
     */
    fun actionDevicesSearchFragmentToMagneticContactOperationsFragment(serialNumber: String,
        magneticContactName: String, ambientId: Long, fwVersion: String = "0.0.0"): NavDirections =
        ActionDevicesSearchFragmentToMagneticContactOperationsFragment(serialNumber,
        magneticContactName, ambientId, fwVersion)

    /**
     * The parameter order differs from the diverter-search actions (deviceName comes before
     * ambientId here), so positional callers must follow this signature.
     */
    fun actionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(serialNumber: String,
        applicationType: ApplicationType, deviceName: String, ambientId: Long, deviceType:
        DeviceType, fwVersion: String = "0.0.0"): NavDirections =
        ActionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(serialNumber,
        applicationType, deviceName, ambientId, deviceType, fwVersion)

    /**
     * Example: ("B7", "Remote", 5L) yields a request whose Bundle holds fwVersion "0.0.0" and
     * ambientId 5.
     */
    fun actionDevicesSearchFragmentToRemoteControlOperationsFragment(serialNumber: String,
        remoteControlName: String, ambientId: Long, fwVersion: String = "0.0.0"): NavDirections =
        ActionDevicesSearchFragmentToRemoteControlOperationsFragment(serialNumber,
        remoteControlName, ambientId, fwVersion)

    /**
     * Unlike the function above, deviceName comes before deviceType and after ambientId, as in the
     * matching constructor.
     */
    fun actionDevicesSearchFragmentToDevicesDiverterTypeFragment(serialNumber: String,
        ambientId: Long, deviceName: String, deviceType: DeviceType, fwVersion: String = "0.0.0"):
        NavDirections = ActionDevicesSearchFragmentToDevicesDiverterTypeFragment(serialNumber,
        ambientId, deviceName, deviceType, fwVersion)

    /**
     * Takes the same parameters as the plain diverter-type function and differs only in the action
     * id of the object it returns.
     */
    fun actionDevicesSearchFragmentToDevicesGaugeDiverterTypeFragment(serialNumber: String,
        ambientId: Long, deviceName: String, deviceType: DeviceType, fwVersion: String = "0.0.0"):
        NavDirections = ActionDevicesSearchFragmentToDevicesGaugeDiverterTypeFragment(serialNumber,
        ambientId, deviceName, deviceType, fwVersion)
  }
}
