/*
 * Builds Navigation component NavDirections for the moves out of the energy load first step screen
 * and out of several device search and diverter type screens. Each private data class pairs a
 * fixed action id from R with a Bundle of arguments that is built again each time it is read. The
 * companion factory functions are the only way outside code gets instances, and they hand them
 * back typed only as NavDirections. Bundle keys are plain strings that must match the argument
 * names the destination reads. When a caller leaves fwVersion out, it falls back to "0.0.0".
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
 * The private constructor means this outer class is never instantiated; it only groups the action
 * classes and the companion factories.
 */
class EnergyLoadFirstStepFragmentDirections private constructor() {
  /**
   * Being a data class, two instances built from equal arguments compare equal and share a hash
   * code.
   */
  private data class ActionEnergyLoadFirstStepFragmentToApplicationType(
    val serialNumber: String,
    val deviceType: DeviceType,
    val ambientId: Long,
    val deviceName: String,
    val applicationTypeLevels: ApplicationTypeLevel,
    val fwVersion: String = "0.0.0"
  ) : NavDirections {
    /**
     * The id is fixed per class and does not depend on any constructor argument.
     */
    override val actionId: Int = R.id.action_energyLoadFirstStepFragment_to_application_type

    /**
     * The getter makes a new Bundle on every access, so changes to one returned Bundle never reach
     * later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("serialNumber", this.serialNumber)
        result.putString("fwVersion", this.fwVersion)
        // The check runs on the DeviceType class, not on the value, so every instance takes the
        // same branch. Parcelable is tried first and Serializable second. Java enums implement
        // Serializable, so an enum DeviceType goes to putSerializable.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          // This throws when arguments is read, not when the direction is constructed, so a bad
          // type only shows up at navigation time.
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // ambientId is a non-null Long, so it is stored with putLong as a primitive.
        result.putLong("ambientId", this.ambientId)
        result.putString("deviceName", this.deviceName)
        // ApplicationTypeLevel goes through the same Parcelable, then Serializable, then throw
        // sequence. It is checked only after deviceType, so a DeviceType failure throws first.
        if (Parcelable::class.java.isAssignableFrom(ApplicationTypeLevel::class.java)) {
          result.putParcelable("applicationTypeLevels", this.applicationTypeLevels as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(ApplicationTypeLevel::class.java)) {
          result.putSerializable("applicationTypeLevels", this.applicationTypeLevels as Serializable)
        } else {
          throw UnsupportedOperationException(ApplicationTypeLevel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The returned Bundle holds six entries: serialNumber, fwVersion, deviceType, ambientId,
        // deviceName and applicationTypeLevels.
        return result
      }
  }

  /**
   * Carries a single argument, so its Bundle has exactly one key, updateFirmwareInfo.
   */
  private data class ActionEnergyLoadFirstStepFragmentToEnergyLoadCheckFwFragment(
    val updateFirmwareInfo: UpdateFirmwareInfo
  ) : NavDirections {
    override val actionId: Int = R.id.action_energyLoadFirstStepFragment_to_energyLoadCheckFwFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // UpdateFirmwareInfo is dispatched the same way. If it implements neither Parcelable nor
        // Serializable, reading arguments throws and no key is added.
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          result.putParcelable("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          result.putSerializable("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
        } else {
          throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * All fields are String or Long and are stored with putString or putLong. This getter has no
   * type check and cannot throw.
   */
  private data class ActionDevicesSearchFragmentToMagneticContactOperationsFragment(
    val magneticContactName: String,
    val ambientId: Long,
    val serialNumber: String,
    val fwVersion: String = "0.0.0"
  ) : NavDirections {
    override val actionId: Int = R.id.action_devices_search_fragment_to_magnetic_contact_operations_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("magneticContactName", this.magneticContactName)
        result.putLong("ambientId", this.ambientId)
        // The order of puts has no effect because Bundle entries are looked up by key. For
        // example, passing "Door", 3 and "SN7" without fwVersion yields fwVersion "0.0.0".
        result.putString("fwVersion", this.fwVersion)
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }

  /**
   * Two of its fields go through the runtime type check: applicationType and deviceType.
   */
  private data class ActionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
    val applicationType: ApplicationType,
    val deviceName: String,
    val ambientId: Long,
    val deviceType: DeviceType,
    val serialNumber: String,
    val fwVersion: String = "0.0.0"
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_devices_diverter_type_fragment_to_devices_configuration_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // applicationType is checked before deviceType. If it cannot be stored, the exception is
        // thrown before deviceName, ambientId or anything later is put.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("deviceName", this.deviceName)
        result.putLong("ambientId", this.ambientId)
        // This point is reached only after applicationType has been stored, so at most one of the
        // two type exceptions is ever thrown.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("fwVersion", this.fwVersion)
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }

  /**
   * The fields match the diverter type direction further down, but the action id is different and
   * so is the order in which the factory takes its parameters.
   */
  private data class ActionDevicesSearchFragmentToDevicesGaugeDiverterTypeFragment(
    val ambientId: Long,
    val deviceName: String,
    val deviceType: DeviceType,
    val serialNumber: String,
    val fwVersion: String = "0.0.0"
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_devices_search_fragment_to_devices_gauge_diverter_type_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("ambientId", this.ambientId)
        result.putString("deviceName", this.deviceName)
        // A failure here leaves ambientId and deviceName already in the discarded Bundle, because
        // the exception escapes before the Bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("fwVersion", this.fwVersion)
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }

  /**
   * The shape mirrors the magnetic contact direction, with remoteControlName under its own key in
   * place of magneticContactName.
   */
  private data class ActionDevicesSearchFragmentToRemoteControlOperationsFragment(
    val remoteControlName: String,
    val ambientId: Long,
    val serialNumber: String,
    val fwVersion: String = "0.0.0"
  ) : NavDirections {
    override val actionId: Int = R.id.action_devices_search_fragment_to_remote_control_operations_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("remoteControlName", this.remoteControlName)
        result.putLong("ambientId", this.ambientId)
        result.putString("fwVersion", this.fwVersion)
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }

  /**
   * fwVersion and serialNumber are written first here. As with the other classes, the Bundle
   * contents are the same whatever the put order.
   */
  private data class ActionDevicesSearchFragmentToDevicesDiverterTypeFragment(
    val serialNumber: String,
    val ambientId: Long,
    val deviceName: String,
    val deviceType: DeviceType,
    val fwVersion: String = "0.0.0"
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_devices_search_fragment_to_devices_diverter_type_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fwVersion", this.fwVersion)
        result.putString("serialNumber", this.serialNumber)
        result.putLong("ambientId", this.ambientId)
        result.putString("deviceName", this.deviceName)
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The factories copy their parameters straight into the matching private data class. Defaults on
   * fwVersion apply only at this call site, because callers cannot reach the constructors.
   */
  companion object {
    /**
     * The parameter order matches the constructor, so the arguments pass through position by
     * position.
     */
    fun actionEnergyLoadFirstStepFragmentToApplicationType(
      serialNumber: String,
      deviceType: DeviceType,
      ambientId: Long,
      deviceName: String,
      applicationTypeLevels: ApplicationTypeLevel,
      fwVersion: String = "0.0.0"
    ): NavDirections = ActionEnergyLoadFirstStepFragmentToApplicationType(
      serialNumber,
      deviceType, ambientId,
      deviceName,
      applicationTypeLevels, fwVersion)

    /**
     * Takes a single argument and has no default, so callers must always supply an
     * UpdateFirmwareInfo.
     */
    fun actionEnergyLoadFirstStepFragmentToEnergyLoadCheckFwFragment(updateFirmwareInfo:
                                                                     UpdateFirmwareInfo):
        NavDirections = ActionEnergyLoadFirstStepFragmentToEnergyLoadCheckFwFragment(
      updateFirmwareInfo)

    /**
     * For example, calling this with "Front", 12 and "SN1" gives a Bundle with magneticContactName
     * "Front", ambientId 12, serialNumber "SN1" and fwVersion "0.0.0".
     */
    fun actionDevicesSearchFragmentToMagneticContactOperationsFragment(
      magneticContactName: String,
      ambientId: Long,
      serialNumber: String,
      fwVersion: String = "0.0.0"
    ): NavDirections = ActionDevicesSearchFragmentToMagneticContactOperationsFragment(
      magneticContactName,
      ambientId,
      serialNumber,
      fwVersion)

    /**
     * The parameters are applicationType, deviceName, ambientId, deviceType, serialNumber and
     * fwVersion, which must be kept in the same order as the constructor because they are passed
     * by position.
     */
    fun actionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
      applicationType: ApplicationType,
      deviceName: String,
      ambientId: Long,
      deviceType: DeviceType,
      serialNumber: String,
      fwVersion: String = "0.0.0"
    ): NavDirections = ActionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
      applicationType, deviceName,
      ambientId,
      deviceType,
      serialNumber,
      fwVersion)

    /**
     * Unlike the diverter type factory below, ambientId comes before deviceName and serialNumber
     * comes after deviceType, so callers must follow this order.
     */
    fun actionDevicesSearchFragmentToDevicesGaugeDiverterTypeFragment(
      ambientId: Long,
      deviceName: String,
      deviceType: DeviceType,
      serialNumber: String,
      fwVersion: String = "0.0.0"
    ): NavDirections = ActionDevicesSearchFragmentToDevicesGaugeDiverterTypeFragment(
      ambientId,
      deviceName,
      deviceType,
      serialNumber,
      fwVersion)

    /**
     * Builds the remote control direction. Only fwVersion is optional.
     */
    fun actionDevicesSearchFragmentToRemoteControlOperationsFragment(
      remoteControlName: String,
      ambientId: Long,
      serialNumber: String,
      fwVersion: String = "0.0.0"
    ): NavDirections = ActionDevicesSearchFragmentToRemoteControlOperationsFragment(
      remoteControlName,
      ambientId,
      serialNumber,
      fwVersion)

    /**
     * serialNumber comes first here, which differs from the gauge variant above even though both
     * take the same five values.
     */
    fun actionDevicesSearchFragmentToDevicesDiverterTypeFragment(
      serialNumber: String,
      ambientId: Long,
      deviceName: String,
      deviceType: DeviceType,
      fwVersion: String = "0.0.0"
    ): NavDirections = ActionDevicesSearchFragmentToDevicesDiverterTypeFragment(
      serialNumber,
      ambientId,
      deviceName,
      deviceType,
      fwVersion)
  }
}
