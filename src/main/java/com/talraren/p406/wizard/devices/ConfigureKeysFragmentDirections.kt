/*
 * Builds the navigation directions that lead away from the configure-keys screen, one private data
 * class per destination, each exposing the action id and a Bundle of its arguments. Callers reach
 * them only through the companion factories, which return the plain NavDirections interface so the
 * concrete classes stay hidden. The arguments Bundle is assembled on every read of the property
 * rather than at construction, so a type that cannot be stored fails only when navigation reads
 * it. The pop factories create nothing here and forward to NavDevicesDirections.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; its companion object is the only
 * entry point.
 */
class ConfigureKeysFragmentDirections private constructor() {
  /**
   * Being a data class, two directions built from equal arguments compare equal and share a hash
   * code.
   */
  private data class ActionConfigureKeysFragmentToConfigureUsedKeyFragment(
    public val operationType: DeviceNavArgs.OperationType,
    public val deviceType: DeviceNavArgs.ChildDeviceType,
    public val dmId: Long,
    public val dgId: Long,
    public val dfKey: Int,
    public val dwId: Long,
    public val deviceFunc: String,
    public val canRename: Boolean = false
  ) : NavDirections {
    /**
     * Navigation uses this resource id to find the destination, so it must match an action
     * declared for this screen in the navigation graph.
     */
    public override val actionId: Int = R.id.action_configure_keys_fragment_to_configureUsedKeyFragment

    /**
     * Each read builds a fresh Bundle, so changing a returned Bundle does not change this object
     * or later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored with
        // putParcelable and must be read back the same way.
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
          result.putParcelable("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
          result.putSerializable("operationType", this.operationType as Serializable)
        } else {
          // Thrown from the getter, not from the constructor or factory, so a bad argument type
          // surfaces only when the directions are used.
          throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceNavArgs.ChildDeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys must match the destination's argument names and types: dmId 5 goes in as a Long
        // and must be read with getLong, while dfKey is stored as an Int.
        result.putLong("dmId", this.dmId)
        result.putLong("dgId", this.dgId)
        result.putInt("dfKey", this.dfKey)
        result.putLong("dwId", this.dwId)
        result.putString("deviceFunc", this.deviceFunc)
        // The default false is still written, so the destination always finds the key set.
        result.putBoolean("canRename", this.canRename)
        return result
      }
  }

  /**
   * Carries the same arguments as the used-key action except canRename, and targets a different
   * action id.
   */
  private data class ActionConfigureKeysToAssignFunctionFragment(
    public val operationType: DeviceNavArgs.OperationType,
    public val deviceType: DeviceNavArgs.ChildDeviceType,
    public val dmId: Long,
    public val dgId: Long,
    public val dfKey: Int,
    public val dwId: Long,
    public val deviceFunc: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_configure_keys_to_assign_function_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
          result.putParcelable("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
          result.putSerializable("operationType", this.operationType as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceNavArgs.ChildDeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("dmId", this.dmId)
        result.putLong("dgId", this.dgId)
        result.putInt("dfKey", this.dfKey)
        result.putLong("dwId", this.dwId)
        result.putString("deviceFunc", this.deviceFunc)
        return result
      }
  }

  /**
   * Carries no deviceFunc, so the receiving screen gets only the two type arguments and the four
   * numeric ids.
   */
  private data class ActionConfigureKeysToRenameScenarioFragment(
    public val operationType: DeviceNavArgs.OperationType,
    public val deviceType: DeviceNavArgs.ChildDeviceType,
    public val dmId: Long,
    public val dgId: Long,
    public val dfKey: Int,
    public val dwId: Long
  ) : NavDirections {
    public override val actionId: Int = R.id.action_configure_keys_to_rename_scenario_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
          result.putParcelable("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
          result.putSerializable("operationType", this.operationType as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceNavArgs.ChildDeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("dmId", this.dmId)
        result.putLong("dgId", this.dgId)
        result.putInt("dfKey", this.dfKey)
        result.putLong("dwId", this.dwId)
        return result
      }
  }

  /**
   * With only the required arguments, for example dmId 3, dgId 7 and delete false, the Bundle
   * holds dwId -1, isModify false and deviceType DeviceType.None.
   */
  private data class ActionConfigureKeysToDevicesSetParametersFragment(
    public val dmId: Long,
    public val dgId: Long,
    public val delete: Boolean,
    public val dwId: Long = -1,
    public val isModify: Boolean = false,
    public val deviceType: DeviceType = DeviceType.None
  ) : NavDirections {
    public override val actionId: Int = R.id.action_configure_keys_to_devices_set_parameters_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        result.putLong("dgId", this.dgId)
        result.putBoolean("delete", this.delete)
        result.putLong("dwId", this.dwId)
        result.putBoolean("isModify", this.isModify)
        // Unlike the other actions there is no else branch, so if DeviceType implemented neither
        // interface the deviceType key would be left out without an error.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        }
        return result
      }
  }

  /**
   * The lightest action: the Bundle holds only the dmId Long.
   */
  private data class ActionConfigureKeysToDeviceAssociationFragment(
    public val dmId: Long
  ) : NavDirections {
    public override val actionId: Int = R.id.action_configure_keys_to_device_association_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        return result
      }
  }

  /**
   * Each factory passes every argument through explicitly, so the defaults declared on the factory
   * are the ones that take effect, not those on the data class.
   */
  public companion object {
    /**
     * canRename can be omitted, in which case false is sent to the used-key screen.
     */
    public fun actionConfigureKeysFragmentToConfigureUsedKeyFragment(
      operationType: DeviceNavArgs.OperationType,
      deviceType: DeviceNavArgs.ChildDeviceType,
      dmId: Long,
      dgId: Long,
      dfKey: Int,
      dwId: Long,
      deviceFunc: String,
      canRename: Boolean = false
    ): NavDirections = ActionConfigureKeysFragmentToConfigureUsedKeyFragment(operationType,
        deviceType, dmId, dgId, dfKey, dwId, deviceFunc, canRename)

    public fun actionConfigureKeysToRenameScenarioFragment(
      operationType: DeviceNavArgs.OperationType,
      deviceType: DeviceNavArgs.ChildDeviceType,
      dmId: Long,
      dgId: Long,
      dfKey: Int,
      dwId: Long
    ): NavDirections = ActionConfigureKeysToRenameScenarioFragment(operationType, deviceType, dmId,
        dgId, dfKey, dwId)

    public fun actionConfigureKeysToAssignFunctionFragment(
      operationType: DeviceNavArgs.OperationType,
      deviceType: DeviceNavArgs.ChildDeviceType,
      dmId: Long,
      dgId: Long,
      dfKey: Int,
      dwId: Long,
      deviceFunc: String
    ): NavDirections = ActionConfigureKeysToAssignFunctionFragment(operationType, deviceType, dmId,
        dgId, dfKey, dwId, deviceFunc)

    /**
     * dwId, isModify and deviceType can be omitted; the defaults -1, false and DeviceType.None are
     * then sent, so the receiving screen has to treat -1 and None as its no-value cases.
     */
    public fun actionConfigureKeysToDevicesSetParametersFragment(
      dmId: Long,
      dgId: Long,
      delete: Boolean,
      dwId: Long = -1,
      isModify: Boolean = false,
      deviceType: DeviceType = DeviceType.None
    ): NavDirections = ActionConfigureKeysToDevicesSetParametersFragment(dmId, dgId, delete, dwId,
        isModify, deviceType)

    public fun actionConfigureKeysToDeviceAssociationFragment(dmId: Long): NavDirections =
        ActionConfigureKeysToDeviceAssociationFragment(dmId)

    /**
     * The pop factories take no arguments and return whatever NavDevicesDirections builds, so
     * their action ids and behaviour are defined there.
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
