/*
 * Builds the navigation requests that leave the screen for adding other devices. Each private data
 * class pairs one fixed action id with its typed arguments and packs them into a new Bundle each
 * time `arguments` is read. The companion's factory functions are the only way to create these
 * objects, and they return them as plain NavDirections. Actions with no arguments use
 * ActionOnlyNavDirections, and the pop actions are handed on to NavDevicesDirections. A caller
 * takes a factory's result and passes it to a NavController, which reads `actionId` and
 * `arguments`.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.`data`.model.DeviceType
import com.talraren.p406.wizard.devices.DeviceNavArgs.ChildDeviceType
import com.talraren.p406.wizard.devices.DeviceNavArgs.OperationType
import com.talraren.p406.wizard.devices.cronoaccessories.AccessoryType
import java.io.Serializable

/**
 * The private constructor blocks instances, so callers only reach the factory functions in the
 * companion object.
 */
class DevicesOtherAddFragmentDirections private constructor() {
  /**
   * Action that targets the add-self destination. Only dmId and isFromDetail are required, and the
   * name and device type fall back to null and DeviceType.None.
   */
  private data class ActionDevicesOtherToAddSelf(
    public val dmId: Long,
    public val isFromDetail: Boolean,
    public val deviceName: String? = null,
    public val deviceType: DeviceType = DeviceType.None
  ) : NavDirections {
    public override val actionId: Int = R.id.action_devices_other_to_add_self

    /**
     * Builds a new Bundle on every read, so changes made to a returned Bundle never reach this
     * object or later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Bundle.putString accepts null, so a missing deviceName is stored under its key as a null
        // entry rather than left out.
        result.putString("deviceName", this.deviceName)
        result.putLong("dmId", this.dmId)
        // The type check runs by reflection on each read. Parcelable is tried first, so a type
        // implementing both interfaces is always parcelled.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          // A Kotlin enum takes this branch, because every enum implements Serializable. If
          // DeviceType matched neither check, this builder would put no deviceType entry at all.
          result.putSerializable("deviceType", this.deviceType as Serializable)
        }

        result.putBoolean("isFromDetail", this.isFromDetail)
        return result
      }
  }

  /**
   * Action to the assign-function screen. All seven values are required, and two of them must go
   * into the Bundle as Parcelable or Serializable.
   */
  private data class ActionDevicesOtherToAddToAssignFunctionFragment(
    public val operationType: OperationType,
    public val deviceType: ChildDeviceType,
    public val dmId: Long,
    public val dwId: Long,
    public val dgId: Long,
    public val dfKey: Int,
    public val deviceFunc: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_devices_other_to_add_to_assign_function_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OperationType::class.java)) {
          result.putParcelable("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OperationType::class.java)) {
          result.putSerializable("operationType", this.operationType as Serializable)
        } else {
          // The exception is thrown while `arguments` is being read, at navigation time, not when
          // the factory builds the object.
          throw UnsupportedOperationException(OperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(ChildDeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChildDeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          throw UnsupportedOperationException(ChildDeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The four numeric ids and the string are written as they are, with no range or
        // empty-value checks.
        result.putLong("dmId", this.dmId)
        result.putLong("dwId", this.dwId)
        result.putLong("dgId", this.dgId)
        result.putInt("dfKey", this.dfKey)
        result.putString("deviceFunc", this.deviceFunc)
        return result
      }
  }

  /**
   * Action to the device association screen. Its only argument is dmId, stored as a long.
   */
  private data class ActionDevicesOtherToAddToDeviceAssociationFragment(
    public val dmId: Long
  ) : NavDirections {
    public override val actionId: Int = R.id.action_devices_other_to_add_to_device_association_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        return result
      }
  }

  /**
   * Both flags default to false, and both are always written, so the Bundle holds two boolean
   * entries even when neither flag is given.
   */
  private data class ActionDevicesOtherToAddToDeviceListFragment(
    public val isFromHome: Boolean = false,
    public val isFromActivatorsEnabling: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_devices_other_to_add_to_device_list_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        result.putBoolean("isFromActivatorsEnabling", this.isFromActivatorsEnabling)
        return result
      }
  }

  /**
   * Action to the accessories graph. The accessory type is required, and isFromDetail defaults to
   * false.
   */
  private data class ActionDevicesOtherToAddToNavCronoAccessories(
    public val accessoryType: AccessoryType,
    public val dmId: Long,
    public val isFromDetail: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_devices_other_to_add_to_nav_crono_accessories

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java)) {
          result.putParcelable("accessoryType", this.accessoryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
          result.putSerializable("accessoryType", this.accessoryType as Serializable)
        } else {
          throw UnsupportedOperationException(AccessoryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putLong("dmId", this.dmId)
        result.putBoolean("isFromDetail", this.isFromDetail)
        return result
      }
  }

  /**
   * Factory functions for every action this screen can start. Each returns the NavDirections
   * interface, which keeps the private classes hidden.
   */
  public companion object {
    public fun actionDevicesOtherToAddToDeviceAssociationFragment(dmId: Long): NavDirections =
        ActionDevicesOtherToAddToDeviceAssociationFragment(dmId)

    public fun actionDevicesOtherToAddToDeviceListFragment(isFromHome: Boolean = false,
        isFromActivatorsEnabling: Boolean = false): NavDirections =
        ActionDevicesOtherToAddToDeviceListFragment(isFromHome, isFromActivatorsEnabling)

    public fun actionDevicesOtherToAddToAssignFunctionFragment(operationType: OperationType,
        deviceType: ChildDeviceType, dmId: Long, dwId: Long, dgId: Long, dfKey: Int,
        deviceFunc: String): NavDirections = ActionDevicesOtherToAddToAssignFunctionFragment(operationType, deviceType, dmId, dwId, dgId, dfKey, deviceFunc)

    /**
     * ActionOnlyNavDirections carries only the action id, with an empty argument Bundle.
     */
    public fun actionDevicesOtherToAddToDevicesHelperH014Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_devices_other_to_add_to_devicesHelperH014Fragment)

    /**
     * The default values here repeat the data class defaults, so leaving out deviceName and
     * deviceType gives null and DeviceType.None.
     */
    public fun actionDevicesOtherToAddSelf(
      dmId: Long,
      isFromDetail: Boolean,
      deviceName: String? = null,
      deviceType: DeviceType = DeviceType.None
    ): NavDirections =
        ActionDevicesOtherToAddSelf(dmId, isFromDetail, deviceName, deviceType)

    public fun actionDevicesOtherToAddToNavCronoAccessories(accessoryType: AccessoryType, dmId: Long,
        isFromDetail: Boolean = false): NavDirections =
        ActionDevicesOtherToAddToNavCronoAccessories(accessoryType, dmId, isFromDetail)

    public fun actionDevicesOtherToAddToDevicesHelperH061Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_devices_other_to_add_to_devicesHelperH061Fragment)

    /**
     * The pop actions below belong to NavDevicesDirections. They are repeated here so this
     * screen's code can reach every action it uses through a single class.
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
