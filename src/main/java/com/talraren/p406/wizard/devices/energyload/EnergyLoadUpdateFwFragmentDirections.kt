/*
 * Builds the navigation requests for moves out of the energy-load firmware-update screen and for
 * several moves out of the device search and diverter-type screens. Each move is a private data
 * class that pairs a fixed action id with a getter that packs its constructor values into a Bundle
 * under string keys. Callers reach these classes only through the companion's factory functions,
 * which return the plain NavDirections interface. The result is then handed to the navigation
 * controller, which uses actionId and arguments together. Each getter builds a new Bundle on every
 * read, so reading it has no shared state.
 */
package com.talraren.p406.wizard.devices.energyload

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.ApplicationTypeLevel
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only way in, so no instance of the
 * outer class is ever created.
 */
class EnergyLoadUpdateFwFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality, so two requests with the same four fields compare
   * equal.
   */
  private data class ActionEnergyLoadUpdateFwToDevicesSearchFragment(
    public val ambientId: Long,
    public val plantId: String,
    public val deviceName: String,
    public val deviceUuid: String? = null
  ) : NavDirections {
    /**
     * The navigation controller resolves this id as an action reachable from the current
     * destination, so it must stay in step with the navigation graph.
     */
    public override val actionId: Int =
        R.id.action_energy_load_update_fw_to_devices_search_fragment

    /**
     * The keys are the names under which the destination finds each value, so renaming one here
     * without renaming it on the receiving side leaves that argument missing.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("ambientId", this.ambientId)
        result.putString("plantId", this.plantId)
        result.putString("deviceName", this.deviceName)
        // A null deviceUuid is still written, so the key is present with a null value rather than
        // absent. For example, a call with ambientId 5, plantId "p", deviceName "d" and no uuid
        // yields ambientId 5L, plantId "p", deviceName "d" and deviceUuid null.
        result.putString("deviceUuid", this.deviceUuid)
        return result
      }
  }

  /**
   * Carries two model objects next to plain strings and a long, so its getter must choose a Bundle
   * method for each object at runtime.
   */
  private data class ActionEnergyLoadUpdateFwToApplicationType(
    public val serialNumber: String,
    public val deviceType: DeviceType,
    public val ambientId: Long,
    public val deviceName: String,
    public val applicationTypeLevels: ApplicationTypeLevel,
    public val fwVersion: String = "0.0.0"
  ) : NavDirections {
    /**
     * A Bundle is keyed, so the order of the put calls below has no effect on what the destination
     * reads.
     */
    public override val actionId: Int = R.id.action_energy_load_update_fw_to_application_type

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // When the caller gives no version, the default "0.0.0" is stored, so this key is always
        // filled.
        result.putString("fwVersion", this.fwVersion)
        result.putString("serialNumber", this.serialNumber)
        // The branch depends only on the declared class DeviceType, not on the value, so every
        // call takes the same path. Parcelable is checked first and wins if the type implements
        // both. A Kotlin enum lands in the Serializable branch because Java enums implement
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          // If the type implements neither interface, reading arguments throws on every call,
          // before navigation can use the Bundle.
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("ambientId", this.ambientId)
        result.putString("deviceName", this.deviceName)
        // The same Parcelable-then-Serializable choice as above, applied to the
        // ApplicationTypeLevel value.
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
   * The same argument set as the diverter-type move further down, minus deviceUuid. Destinations
   * that read both can therefore find that key absent when this move is used.
   */
  private data class ActionEnergyLoadUpdateFwToDevicesConfigurationFragment(
    public val serialNumber: String,
    public val applicationType: ApplicationType,
    public val deviceName: String,
    public val ambientId: Long,
    public val deviceType: DeviceType,
    public val fwVersion: String = "0.0.0"
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_energy_load_update_fw_to_devices_configuration_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fwVersion", this.fwVersion)
        result.putString("serialNumber", this.serialNumber)
        // Chooses the Bundle method from the declared class ApplicationType, with Parcelable
        // taking precedence and a throw if neither interface is present.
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
        // The deviceType value goes through the same class-based choice, so an unsupported
        // DeviceType makes the whole getter throw.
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
   * Holds only strings and a long, so its getter writes everything with putString and putLong and
   * has no path that throws.
   */
  private data class ActionDevicesSearchFragmentToRemoteControlOperationsFragment(
    public val serialNumber: String,
    public val remoteControlName: String,
    public val ambientId: Long,
    public val fwVersion: String = "0.0.0"
  ) : NavDirections {
    /**
     * The name of this action id starts from the device search screen, so the navigation
     * controller must be on a destination where this action is defined.
     */
    public override val actionId: Int = R.id.action_devices_search_fragment_to_remote_control_operations_fragment

    /**
     * Stores four keys, and fwVersion falls back to "0.0.0" when the caller leaves it out.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fwVersion", this.fwVersion)
        result.putString("serialNumber", this.serialNumber)
        result.putString("remoteControlName", this.remoteControlName)
        result.putLong("ambientId", this.ambientId)
        return result
      }
  }

  /**
   * Matches the remote-control move field for field, except that the name key is
   * magneticContactName instead of remoteControlName.
   */
  private data class ActionDevicesSearchFragmentToMagneticContactOperationsFragment(
    public val serialNumber: String,
    public val magneticContactName: String,
    public val ambientId: Long,
    public val fwVersion: String = "0.0.0"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_devices_search_fragment_to_magnetic_contact_operations_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fwVersion", this.fwVersion)
        result.putString("serialNumber", this.serialNumber)
        result.putString("magneticContactName", this.magneticContactName)
        result.putLong("ambientId", this.ambientId)
        return result
      }
  }

  /**
   * Unlike the firmware-screen move to the same configuration screen, this one also carries an
   * optional deviceUuid.
   */
  private data class ActionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
    public val serialNumber: String,
    public val applicationType: ApplicationType,
    public val deviceName: String,
    public val ambientId: Long,
    public val deviceType: DeviceType,
    public val fwVersion: String = "0.0.0",
    public val deviceUuid: String? = null
  ) : NavDirections {
    /**
     * The action id names the diverter-type screen as its start, so it only resolves when
     * navigation runs from a destination that defines it.
     */
    public override val actionId: Int =
        R.id.action_devices_diverter_type_fragment_to_devices_configuration_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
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
        // Written last and written even when null, so the destination always finds the key and
        // must handle a null value.
        result.putString("deviceUuid", this.deviceUuid)
        return result
      }
  }

  /**
   * Has the same fields and Bundle layout as the plain diverter-type move below; the two differ
   * only in their action id.
   */
  private data class ActionDevicesSearchFragmentToDevicesGaugeDiverterTypeFragment(
    public val serialNumber: String,
    public val ambientId: Long,
    public val deviceName: String,
    public val deviceType: DeviceType,
    public val fwVersion: String = "0.0.0"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_devices_search_fragment_to_devices_gauge_diverter_type_fragment

    public override val arguments: Bundle
      get() {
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
   * deviceType is the only field that needs the runtime Parcelable or Serializable choice, so it
   * is the only way this getter can throw.
   */
  private data class ActionDevicesSearchFragmentToDevicesDiverterTypeFragment(
    public val serialNumber: String,
    public val ambientId: Long,
    public val deviceName: String,
    public val deviceType: DeviceType,
    public val fwVersion: String = "0.0.0"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_devices_search_fragment_to_devices_diverter_type_fragment

    public override val arguments: Bundle
      get() {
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
   * Each factory passes its arguments straight to the matching private class in the same order.
   * The default values here repeat those on the classes, so changing a default means changing it
   * in both places.
   */
  public companion object {
    /**
     * Leaving out deviceUuid passes null, which the getter still stores under its key.
     */
    public fun actionEnergyLoadUpdateFwToDevicesSearchFragment(
      ambientId: Long,
      plantId: String,
      deviceName: String,
      deviceUuid: String? = null,
    ): NavDirections = ActionEnergyLoadUpdateFwToDevicesSearchFragment(ambientId, plantId,
        deviceName, deviceUuid)

    /**
     * Building the object never throws; any problem with DeviceType or ApplicationTypeLevel only
     * shows when arguments is read.
     */
    public fun actionEnergyLoadUpdateFwToApplicationType(
      serialNumber: String,
      deviceType: DeviceType,
      ambientId: Long,
      deviceName: String,
      applicationTypeLevels: ApplicationTypeLevel,
      fwVersion: String = "0.0.0",
    ): NavDirections = ActionEnergyLoadUpdateFwToApplicationType(serialNumber, deviceType,
        ambientId, deviceName, applicationTypeLevels, fwVersion)

    /**
     * Parameter order differs from the previous factory (applicationType comes second and
     * ambientId fourth), so calls with positional arguments must follow this list.
     */
    public fun actionEnergyLoadUpdateFwToDevicesConfigurationFragment(
      serialNumber: String,
      applicationType: ApplicationType,
      deviceName: String,
      ambientId: Long,
      deviceType: DeviceType,
      fwVersion: String = "0.0.0",
    ): NavDirections = ActionEnergyLoadUpdateFwToDevicesConfigurationFragment(serialNumber,
        applicationType, deviceName, ambientId, deviceType, fwVersion)

    /**
     * Only the three required values are needed, and fwVersion defaults to "0.0.0".
     */
    public fun
        actionDevicesSearchFragmentToRemoteControlOperationsFragment(serialNumber: String,
        remoteControlName: String, ambientId: Long, fwVersion: String = "0.0.0"): NavDirections =
        ActionDevicesSearchFragmentToRemoteControlOperationsFragment(serialNumber,
        remoteControlName, ambientId, fwVersion)

    /**
     * Same shape as the remote-control factory; only the name parameter and the resulting action
     * id differ.
     */
    public fun
        actionDevicesSearchFragmentToMagneticContactOperationsFragment(serialNumber: String,
        magneticContactName: String, ambientId: Long, fwVersion: String = "0.0.0"): NavDirections =
        ActionDevicesSearchFragmentToMagneticContactOperationsFragment(serialNumber,
        magneticContactName, ambientId, fwVersion)

    /**
     * Accepts both optional trailing values, so a caller that sets deviceUuid positionally must
     * also pass fwVersion first.
     */
    public fun actionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
      serialNumber: String,
      applicationType: ApplicationType,
      deviceName: String,
      ambientId: Long,
      deviceType: DeviceType,
      fwVersion: String = "0.0.0",
      deviceUuid: String? = null,
    ): NavDirections =
        ActionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(serialNumber,
        applicationType, deviceName, ambientId, deviceType, fwVersion, deviceUuid)

    /**
     * The result writes the same keys as the plain diverter-type factory below, so only the action
     * id decides which screen opens.
     */
    public fun
        actionDevicesSearchFragmentToDevicesGaugeDiverterTypeFragment(serialNumber: String,
        ambientId: Long, deviceName: String, deviceType: DeviceType, fwVersion: String = "0.0.0"):
        NavDirections = ActionDevicesSearchFragmentToDevicesGaugeDiverterTypeFragment(serialNumber,
        ambientId, deviceName, deviceType, fwVersion)

    /**
     * The last factory follows the same pattern: it wraps its five values unchanged and returns
     * them typed only as NavDirections.
     */
    public fun actionDevicesSearchFragmentToDevicesDiverterTypeFragment(serialNumber: String,
        ambientId: Long, deviceName: String, deviceType: DeviceType, fwVersion: String = "0.0.0"):
        NavDirections = ActionDevicesSearchFragmentToDevicesDiverterTypeFragment(serialNumber,
        ambientId, deviceName, deviceType, fwVersion)
  }
}
