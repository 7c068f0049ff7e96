/*
 * Builds the NavDirections objects used to leave the assign-function screen. Each public factory
 * in the companion wraps its arguments in a private data class. That class's actionId names a
 * navigation action, and its arguments getter copies the fields into a Bundle under fixed string
 * keys. The pop factories carry no arguments and forward to NavDevicesDirections. Because the
 * wrappers are data classes, two directions built from equal values compare equal.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

public class AssignFunctionFragmentDirections private constructor() {
  /**
   * All six values are required. The receiving screen must read the same keys with matching types,
   * or its argument lookup will not find them.
   */
  private data class ActionAssignFunctionFragmentToRenameScenarioFragment(
    public val deviceType: DeviceNavArgs.ChildDeviceType,
    public val dgId: Long,
    public val dmId: Long,
    public val dfKey: Int,
    public val operationType: DeviceNavArgs.OperationType,
    public val dwId: Long
  ) : NavDirections {
    override public val actionId: Int =
        R.id.action_assign_function_fragment_to_rename_scenario_fragment

    override public val arguments: Bundle
      /**
       * A new Bundle is built on every read of arguments, so changing a returned Bundle never
       * alters this object or later reads.
       */
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The branch is chosen by testing the declared class at runtime, not the value. Kotlin
        // enums extend java.lang.Enum, which is Serializable, so an enum type that is not
        // Parcelable takes the putSerializable branch.
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          // This throw happens when arguments is read, typically during navigation, not when the
          // directions object is constructed.
          throw UnsupportedOperationException(DeviceNavArgs.ChildDeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Long and Int values go in as primitives under their own names. The receiver must use
        // the same names and types to get them back.
        result.putLong("dgId", this.dgId)
        result.putLong("dmId", this.dmId)
        result.putInt("dfKey", this.dfKey)
        // The same runtime type test as for deviceType decides how operationType is stored.
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
          result.putParcelable("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
          result.putSerializable("operationType", this.operationType as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("dwId", this.dwId)
        return result
      }
  }

  /**
   * The last three fields have defaults, so a caller may pass only dmId, dwId and delete. The
   * defaults then fill dgId with -1L, isModify with false and deviceType with DeviceType.None.
   */
  private data class ActionAssignFunctionFragmentToSetParametersFragment(
    public val dmId: Long,
    public val dwId: Long,
    public val delete: Boolean,
    public val dgId: Long = -1L,
    public val isModify: Boolean = false,
    public val deviceType: DeviceType = DeviceType.None
  ) : NavDirections {
    override public val actionId: Int = R.id.action_assign_function_fragment_to_set_parameters_fragment

    override public val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        result.putLong("dwId", this.dwId)
        result.putBoolean("delete", this.delete)
        result.putLong("dgId", this.dgId)
        result.putBoolean("isModify", this.isModify)
        // DeviceType goes through the same Parcelable-then-Serializable check as the other typed
        // arguments.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        }
        return result
      }
  }

  /**
   * Only five values are required here, and there is no dwId. Keys are written in a different
   * order than in the rename action, which does not matter for a Bundle lookup.
   */
  private data class ActionAssignFunctionFragmentToConfigureSingleKeyFragment(
    public val operationType: DeviceNavArgs.OperationType,
    public val deviceType: DeviceNavArgs.ChildDeviceType,
    public val dgId: Long,
    public val dmId: Long,
    public val dfKey: Int
  ) : NavDirections {
    override public val actionId: Int =
        R.id.action_assign_function_fragment_to_configure_single_key_fragment

    override public val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Both typed arguments are checked before the three numeric values are added.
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
        result.putLong("dgId", this.dgId)
        result.putLong("dmId", this.dmId)
        result.putInt("dfKey", this.dfKey)
        return result
      }
  }

  public companion object {
    /**
     * These forwarders let callers holding only this class reach the shared pop actions from
     * NavDevicesDirections.
     */
    public fun actionNavDevicesPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesPop()

    public fun actionNavDevicesListPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesListPop()

    public fun actionNavDevicesOtherAddPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesOtherAddPop()

    public fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

    public fun actionNavDevicesDetailPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesDetailPop()

    public fun actionDevicesAssociationPop(): NavDirections =
        NavDevicesDirections.actionDevicesAssociationPop()

    /**
     * Arguments are passed by position into the data class, so reordering parameters here would
     * swap same-typed values such as dgId and dmId without a compile error.
     */
    public fun actionAssignFunctionFragmentToRenameScenarioFragment(
      deviceType: DeviceNavArgs.ChildDeviceType,
      dgId: Long,
      dmId: Long,
      dfKey: Int,
      operationType: DeviceNavArgs.OperationType,
      dwId: Long
    ): NavDirections = ActionAssignFunctionFragmentToRenameScenarioFragment(deviceType, dgId, dmId,
        dfKey, operationType, dwId)

    public fun actionAssignFunctionFragmentToConfigureSingleKeyFragment(
      operationType: DeviceNavArgs.OperationType,
      deviceType: DeviceNavArgs.ChildDeviceType,
      dgId: Long,
      dmId: Long,
      dfKey: Int
    ): NavDirections = ActionAssignFunctionFragmentToConfigureSingleKeyFragment(operationType,
        deviceType, dgId, dmId, dfKey)

    /**
     * For example, a call with (5L, 7L, false) yields a Bundle holding dmId 5, dwId 7, delete
     * false, dgId -1, isModify false and deviceType DeviceType.None.
     */
    public fun actionAssignFunctionFragmentToSetParametersFragment(
      dmId: Long,
      dwId: Long,
      delete: Boolean,
      dgId: Long = -1L,
      isModify: Boolean = false,
      deviceType: DeviceType = DeviceType.None
    ): NavDirections = ActionAssignFunctionFragmentToSetParametersFragment(dmId, dwId, delete, dgId,
        isModify, deviceType)
  }
}
