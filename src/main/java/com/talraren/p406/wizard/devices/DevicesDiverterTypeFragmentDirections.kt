/*
 * Builds the navigation actions that lead away from the diverter-type step of the devices wizard.
 * Callers use only the companion factory functions. Each one returns a NavDirections value that
 * pairs a destination action id with a Bundle of arguments for the navigation controller to read.
 * Pop actions are forwarded to NavDevicesDirections, and the argument-free helper action uses
 * ActionOnlyNavDirections. The other actions construct private data classes whose arguments getter
 * puts each field under its own key. No state is shared, and a new Bundle is built every time
 * arguments is read.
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

/**
 * The private constructor stops instances from being made, so the class serves only as a holder
 * for its companion factories.
 */
class DevicesDiverterTypeFragmentDirections private constructor() {
  companion object {
    /**
     * The six pop factories return whatever NavDevicesDirections builds, so a change to those
     * actions there also changes them here.
     */
    public fun actionNavDevicesPop(): NavDirections {
      return NavDevicesDirections.actionNavDevicesPop()
    }

    public fun actionNavDevicesListPop(): NavDirections {
      return NavDevicesDirections.actionNavDevicesListPop()
    }

    public fun actionNavDevicesOtherAddPop(): NavDirections {
      return NavDevicesDirections.actionNavDevicesOtherAddPop()
    }

    public fun actionNavEnoceanPop(): NavDirections {
      return NavDevicesDirections.actionNavEnoceanPop()
    }

    public fun actionNavDevicesDetailPop(): NavDirections {
      return NavDevicesDirections.actionNavDevicesDetailPop()
    }

    public fun actionDevicesAssociationPop(): NavDirections {
      return NavDevicesDirections.actionDevicesAssociationPop()
    }

    /**
     * The parameters match the data class one for one. If magneticContactName is not given, it
     * becomes a two-character string made of two double-quote characters, not an empty string or
     * null.
     */
    public fun actionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
      applicationType: ApplicationType,
      deviceName: String,
      ambientId: Long,
      deviceType: DeviceType,
      fwVersion: String,
      serialNumber: String,
      magneticContactType: MagneticContactType = MagneticContactType.NO_CONFIG,
      magneticContactName: String? = "\"\""
    ): NavDirections {
      return ActionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(applicationType,
          deviceName, ambientId, deviceType, fwVersion, serialNumber, magneticContactType,
          magneticContactName)
    }

    /**
     * This action carries no arguments, so the destination receives an empty Bundle.
     */
    public fun actionDevicesDiverterTypeFragmentToDevicesHelperH019Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_devices_diverter_type_fragment_to_devicesHelperH019Fragment)

    /**
     * deviceType defaults to DeviceType.None here, while the Deviatore variant below requires the
     * caller to pass one.
     */
    public fun actionDevicesDiverterTypeFragmentToDevicesHelperH013Fragment(deviceType:
        DeviceType = DeviceType.None): NavDirections {
      return ActionDevicesDiverterTypeFragmentToDevicesHelperH013Fragment(deviceType)
    }

    public fun actionDevicesDiverterTypeFragmentToDevicesHelperH013FragmentDeviatore(deviceType:
        DeviceType): NavDirections {
      return ActionDevicesDiverterTypeFragmentToDevicesHelperH013FragmentDeviatore(deviceType)
    }

    /**
     * fwVersion and serialNumber may be left out, and they are then passed as null.
     */
    public fun actionDevicesDiverterTypeFragmentToNavEnergyControlledLoad(applicationType:
        ApplicationType, deviceName: String, ambientId: Long, deviceType: DeviceType,
        fwVersion: String? = null, serialNumber: String? = null): NavDirections {
      return ActionDevicesDiverterTypeFragmentToNavEnergyControlledLoad(applicationType, deviceName,
          ambientId, deviceType, fwVersion, serialNumber)
    }
  }

  /**
   * As a data class, two actions with the same field values are equal and have the same hashCode.
   */
  private data class ActionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
    public val applicationType: ApplicationType,
    public val deviceName: String,
    public val ambientId: Long,
    public val deviceType: DeviceType,
    public val fwVersion: String,
    public val serialNumber: String,
    public val magneticContactType: MagneticContactType = MagneticContactType.NO_CONFIG,
    public val magneticContactName: String? = "\"\""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices_diverter_type_fragment_to_devices_configuration_fragment

    /**
     * The getter runs on each read and returns a new Bundle each time, so changing a returned
     * Bundle does not change the action.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The checks test the declared class, not the runtime value, and Parcelable is tried
        // before Serializable. An enum class implements Serializable through java.lang.Enum, so an
        // enum takes the putSerializable branch. A type that is neither throws
        // UnsupportedOperationException when arguments is read, not when the action is
        // constructed.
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
        // In this action fwVersion and serialNumber are non-null, unlike in the energy
        // controlled-load action.
        result.putString("fwVersion", this.fwVersion)
        result.putString("serialNumber", this.serialNumber)
        // This chain has no else branch, unlike the applicationType and deviceType chains. If
        // MagneticContactType is neither Parcelable nor Serializable, the key is simply left out
        // and nothing is thrown.
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          result.putSerializable("magneticContactType", this.magneticContactType as Serializable)
        }
        // The value may be null. putString then stores the key with a null value instead of
        // leaving it out.
        result.putString("magneticContactName", this.magneticContactName)
        return result
      }
  }

  /**
   * This action needs an explicit deviceType, and its getter throws if DeviceType cannot be stored
   * in a Bundle.
   */
  private data class ActionDevicesDiverterTypeFragmentToDevicesHelperH013FragmentDeviatore(
    public val deviceType: DeviceType
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices_diverter_type_fragment_to_devicesHelperH013Fragment_deviatore

    public override val arguments: Bundle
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
        return result
      }
  }

  private data class ActionDevicesDiverterTypeFragmentToDevicesHelperH013Fragment(
    public val deviceType: DeviceType = DeviceType.None
  ) : NavDirections {
    /**
     * It uses a different action id from the Deviatore variant but the same deviceType argument
     * key, so both destinations read the argument in the same way.
     */
    public override val actionId: Int =
        R.id.action_devices_diverter_type_fragment_to_devicesHelperH013Fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // With no else branch, an unsupported DeviceType leaves the Bundle empty instead of
        // throwing.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        }
        return result
      }
  }

  /**
   * It carries the same keys as the configuration action except the two magnetic-contact ones, and
   * here the firmware and serial fields may be null.
   */
  private data class ActionDevicesDiverterTypeFragmentToNavEnergyControlledLoad(
    public val applicationType: ApplicationType,
    public val deviceName: String,
    public val ambientId: Long,
    public val deviceType: DeviceType,
    public val fwVersion: String? = null,
    public val serialNumber: String? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices_diverter_type_fragment_to_nav_energy_controlled_load

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Putting the nullable strings first does not change the result because each key is
        // distinct. A null fwVersion or serialNumber is still stored as a key with a null value.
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
        // DeviceType is handled with the same Parcelable-then-Serializable check as above, so an
        // enum DeviceType is stored through putSerializable.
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
}
