/*
 * Describes the navigation moves out of the magnetic contact operations screen as NavDirections
 * values, each pairing a navigation action id with a Bundle of arguments. Callers use only the
 * companion functions, which build a private data class per forward action or delegate the pop
 * actions to NavDevicesDirections. Each data class keeps its arguments as fields and turns them
 * into a Bundle only when `arguments` is read. A missing field cannot happen because every
 * parameter is non-null, and only fwVersion has a default.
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
 * The private constructor means no instances are made; everything is reached through the companion
 * object.
 */
class MagneticContactOperationsFragmentDirections private constructor() {
  /**
   * Being a data class gives equality by field values, so two directions built with the same
   * arguments compare equal.
   */
  private data class ActionMagneticContactOperationsFragmentToMagneticContactNameFragment(
    val magneticContactType: MagneticContactType,
    val magneticContactName: String,
    val ambientId: Long,
    val fwVersion: String,
    val serialNumber: String,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_magnetic_contact_operations_fragment_to_magnetic_contact_name_fragment

    /**
     * A new Bundle is built on every read. The string keys must match the argument names the
     * destination expects, or the destination will not find its values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried first, then Serializable; any other type fails with
        // UnsupportedOperationException only when the Bundle is read, not at construction. An enum
        // type takes the Serializable branch, since every enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putSerializable("magneticContactType", this.magneticContactType as Serializable)
        } else {
          throw UnsupportedOperationException(MagneticContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // These fields are non-null Kotlin types, so no null handling is needed before putting
        // them.
        result.putString("magneticContactName", this.magneticContactName)
        result.putLong("ambientId", this.ambientId)
        result.putString("fwVersion", this.fwVersion)
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }

  private data class
      /**
       * fwVersion defaults to "0.0.0" when the caller omits it, so the destination always receives
       * a version string.
       */
      ActionMagneticContactOperationsFragmentToDevicesConfigurationFragment(val magneticContactType: MagneticContactType, val magneticContactName: String, val applicationType: ApplicationType, val deviceName: String, val ambientId: Long, val deviceType: DeviceType, val serialNumber: String, val fwVersion: String = "0.0.0") :
      NavDirections {
    override val actionId: Int =
        R.id.action_magnetic_contact_operations_fragment_to_devices_configuration_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putSerializable("magneticContactType", this.magneticContactType as Serializable)
        } else {
          throw UnsupportedOperationException(MagneticContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("magneticContactName", this.magneticContactName)
        // Insertion order in a Bundle has no effect, so fwVersion sitting between other keys
        // changes nothing for the reader.
        result.putString("fwVersion", this.fwVersion)
        // This applies the same Parcelable-then-Serializable choice as magneticContactType, with
        // its own failure message naming ApplicationType.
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
        // The same check is applied to DeviceType; a failure here happens after the earlier keys
        // were already put, but the partly filled Bundle is discarded with the exception.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }

  companion object {
    /**
     * The return type is NavDirections, so callers never see the private data class.
     */
    fun actionMagneticContactOperationsFragmentToMagneticContactNameFragment(magneticContactType: MagneticContactType,
      magneticContactName: String, ambientId: Long, fwVersion: String, serialNumber: String):
        NavDirections =
        ActionMagneticContactOperationsFragmentToMagneticContactNameFragment(magneticContactType,
        magneticContactName, ambientId, fwVersion, serialNumber)

    /**
     * The default fwVersion here mirrors the data class default; the value is always passed
     * through explicitly.
     */
    fun actionMagneticContactOperationsFragmentToDevicesConfigurationFragment(magneticContactType: MagneticContactType,
      magneticContactName: String, applicationType: ApplicationType, deviceName: String,
      ambientId: Long, deviceType: DeviceType, serialNumber: String, fwVersion: String = "0.0.0"):
        NavDirections =
        ActionMagneticContactOperationsFragmentToDevicesConfigurationFragment(magneticContactType,
        magneticContactName, applicationType, deviceName, ambientId, deviceType, serialNumber,
        fwVersion)

    /**
     * The pop actions carry no arguments and forward unchanged to NavDevicesDirections, so this
     * screen can use those shared actions under its own Directions class.
     */
    fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

    fun actionNavDevicesListPop(): NavDirections = NavDevicesDirections.actionNavDevicesListPop()

    fun actionNavDevicesOtherAddPop(): NavDirections = NavDevicesDirections.actionNavDevicesOtherAddPop()

    fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

    fun actionNavDevicesDetailPop(): NavDirections = NavDevicesDirections.actionNavDevicesDetailPop()

    fun actionDevicesAssociationPop(): NavDirections =
        NavDevicesDirections.actionDevicesAssociationPop()
  }
}
