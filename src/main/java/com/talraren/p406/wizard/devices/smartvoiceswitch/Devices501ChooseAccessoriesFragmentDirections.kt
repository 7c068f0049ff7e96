/*
 * Builds the navigation directions for the three ways out of the accessory-choosing screen: adding
 * accessories, assigning a scene name, and setting parameters. Each private data class holds the
 * values for one action, reports that action's id, and packs the values into a Bundle under fixed
 * string keys whenever its arguments are read. Callers get these objects only through the
 * companion functions, which return them as plain NavDirections. The destination screen must read
 * back the same keys and types.
 */
package com.talraren.p406.wizard.devices.smartvoiceswitch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.wizard.devices.DeviceNavArgs.OperationType
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it only groups the companion
 * factories.
 */
class Devices501ChooseAccessoriesFragmentDirections private constructor() {
  private data class ActionDevices501ChooseAccessoriesFragmentToDevices501AddAccessoriesFragment(
    public val dmId: Long,
    public val deviceType: DeviceType = DeviceType.None,
    public val hasCommandWired: Boolean = false,
    public val isModify: Boolean = false
  ) : NavDirections {
    /**
     * Identifies the navigation-graph action that this direction follows.
     */
    public override val actionId: Int =
        R.id.action_devices501_choose_accessories_fragment_to_devices501_add_accessories_fragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // Each read of arguments builds a new Bundle, so changing a returned Bundle leaves the
        // direction's own values untouched.
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        // The check runs at run time: Parcelable is tried before Serializable. If DeviceType is
        // neither, no deviceType entry is written and no error is raised.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        }
        result.putBoolean("hasCommandWired", this.hasCommandWired)
        result.putBoolean("isModify", this.isModify)
        return result
      }
  }

  private data class
      ActionDevices501ChooseAccessoriesFragmentToDevices501AssignNameSceneFragment(
    public val dmId: Long,
    public val operationType: OperationType,
    public val dwId: Long,
    public val deviceType: DeviceType = DeviceType.None,
    public val isModify: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices501_choose_accessories_fragment_to_devices501_assign_name_scene_fragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Bundle entries are looked up by key, so the order of these puts does not change what the
        // destination reads.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        }
        result.putLong("dmId", this.dmId)
        result.putBoolean("isModify", this.isModify)
        // Unlike deviceType, this branch ends in an else that throws. Reading arguments fails with
        // UnsupportedOperationException if OperationType is neither Parcelable nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(OperationType::class.java)) {
          result.putParcelable("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OperationType::class.java)) {
          result.putSerializable("operationType", this.operationType as Serializable)
        } else {
          throw UnsupportedOperationException(OperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("dwId", this.dwId)
        return result
      }
  }

  private data class ActionDevices501ChooseAccessoriesFragmentToDevicesSetParametersFragment(
    public val dmId: Long,
    public val dwId: Long,
    public val delete: Boolean,
    public val deviceType: DeviceType = DeviceType.None,
    public val isModify: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices501_choose_accessories_fragment_to_devices_set_parameters_fragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        result.putLong("dwId", this.dwId)
        // delete has no default value, so every caller of this action must state it.
        result.putBoolean("delete", this.delete)
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        }
        result.putBoolean("isModify", this.isModify)
        return result
      }
  }

  /**
   * Because the actions are data classes, two directions built from equal values compare equal.
   */
  public companion object {
    /**
     * Example: passing only dmId = 5 gives a Bundle holding dmId 5, deviceType DeviceType.None,
     * hasCommandWired false and isModify false.
     */
    public fun actionDevices501ChooseAccessoriesFragmentToDevices501AddAccessoriesFragment(
      dmId: Long,
      deviceType: DeviceType = DeviceType.None,
      hasCommandWired: Boolean = false,
      isModify: Boolean = false
    ): NavDirections = ActionDevices501ChooseAccessoriesFragmentToDevices501AddAccessoriesFragment(dmId, deviceType, hasCommandWired, isModify)

    /**
     * operationType and dwId have no defaults here and must always be supplied.
     */
    public fun actionDevices501ChooseAccessoriesFragmentToDevices501AssignNameSceneFragment(
      dmId: Long,
      operationType: OperationType,
      dwId: Long,
      deviceType: DeviceType = DeviceType.None,
      isModify: Boolean = false
    ): NavDirections = ActionDevices501ChooseAccessoriesFragmentToDevices501AssignNameSceneFragment(dmId, operationType, dwId, deviceType, isModify)

    public fun actionDevices501ChooseAccessoriesFragmentToDevicesSetParametersFragment(
      dmId: Long,
      dwId: Long,
      delete: Boolean,
      deviceType: DeviceType = DeviceType.None,
      isModify: Boolean = false
    ): NavDirections = ActionDevices501ChooseAccessoriesFragmentToDevicesSetParametersFragment(dmId, dwId, delete, deviceType, isModify)
  }
}
