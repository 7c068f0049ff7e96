/*
 * Builds the navigation actions that lead from the used-key configuration screen either to
 * renaming a scenario or to confirming a key deletion. Callers use the two companion factory
 * functions, and each returns a NavDirections. Its actionId picks the navigation action, and its
 * arguments getter packs the same six values into a new Bundle under fixed keys. The two private
 * classes have identical fields and packing steps and differ only in actionId, so the receiving
 * screens must read the same keys with matching types.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; only the companion factories are
 * used.
 */
class ConfigureUsedKeyFragmentDirections private constructor() {
  /**
   * As a data class, it makes two actions with equal values compare equal and share a hashCode.
   */
  private data class ActionConfigureUsedKeyFragmentToRenameScenarioFragment(
    public val operationType: DeviceNavArgs.OperationType,
    public val deviceType: DeviceNavArgs.ChildDeviceType,
    public val dmId: Long,
    public val dgId: Long,
    public val dfKey: Int,
    public val dwId: Long
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_configureUsedKeyFragment_to_rename_scenario_fragment

    public override val arguments: Bundle
      /**
       * A new Bundle is built on each read of arguments. The suppression silences cast warnings
       * because the cast branch is picked only at runtime.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable. If the type is an enum that is not Parcelable,
        // java.lang.Enum makes it Serializable, so the second branch runs.
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
          result.putParcelable("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
          result.putSerializable("operationType", this.operationType as Serializable)
        } else {
          // This failure surfaces when arguments is read, not when the action is created.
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
        // dmId, dgId and dwId go in as Long and dfKey as Int. A reader using a getter of the wrong
        // type gets the default instead of the value.
        result.putLong("dmId", this.dmId)
        result.putLong("dgId", this.dgId)
        result.putInt("dfKey", this.dfKey)
        result.putLong("dwId", this.dwId)
        return result
      }
  }

  /**
   * This class matches the rename action field for field and step for step, so a change to one
   * needs the same change here.
   */
  private data class ActionConfigureUsedKeyFragmentToConfirmDeleteKeyFragment(
    public val operationType: DeviceNavArgs.OperationType,
    public val deviceType: DeviceNavArgs.ChildDeviceType,
    public val dmId: Long,
    public val dgId: Long,
    public val dfKey: Int,
    public val dwId: Long
  ) : NavDirections {
    /**
     * This is the only value that separates this action from the rename action.
     */
    public override val actionId: Int =
        R.id.action_configureUsedKeyFragment_to_confirmDeleteKeyFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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

  public companion object {
    /**
     * The return type is the interface, so callers never see the private class.
     */
    public fun actionConfigureUsedKeyFragmentToRenameScenarioFragment(
      operationType: DeviceNavArgs.OperationType,
      deviceType: DeviceNavArgs.ChildDeviceType,
      dmId: Long,
      dgId: Long,
      dfKey: Int,
      dwId: Long,
    ): NavDirections = ActionConfigureUsedKeyFragmentToRenameScenarioFragment(operationType,
        deviceType, dmId, dgId, dfKey, dwId)

    /**
     * This takes the same six values as the rename factory, in the same order.
     */
    public fun actionConfigureUsedKeyFragmentToConfirmDeleteKeyFragment(
      operationType: DeviceNavArgs.OperationType,
      deviceType: DeviceNavArgs.ChildDeviceType,
      dmId: Long,
      dgId: Long,
      dfKey: Int,
      dwId: Long,
    ): NavDirections = ActionConfigureUsedKeyFragmentToConfirmDeleteKeyFragment(operationType,
        deviceType, dmId, dgId, dfKey, dwId)
  }
}
