/*
 * Builds the navigation directions for the two actions that leave the assign-name scene screen:
 * one to the set-parameters screen and one to the add-accessories screen. The outer constructor
 * and both action classes are private, so the companion factory functions are the only way to get
 * these objects. Each action is an immutable data class whose actionId names a navigation resource
 * and whose arguments getter copies its fields into a new Bundle under fixed string keys.
 * deviceType is written as a Parcelable or as a Serializable, depending on which of the two
 * interfaces DeviceType implements.
 */
package com.talraren.p406.wizard.devices.smartvoiceswitch

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

class Devices501AssignNameSceneFragmentDirections private constructor() {
  /**
   * Arguments for the set-parameters destination; when a caller omits delete, deviceType or
   * isModify, they default to false, DeviceType.None and false.
   */
  private data class ActionDevices501AssignNameSceneFragmentToDevicesSetParametersFragment(
    public val dmId: Long,
    public val dwId: Long,
    public val delete: Boolean = false,
    public val deviceType: DeviceType = DeviceType.None,
    public val isModify: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices501_assign_name_scene_fragment_to_devices_set_parameters_fragment

    /**
     * Each read builds a new Bundle from the fields, so changing a returned Bundle never changes
     * this object.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        result.putLong("dwId", this.dwId)
        result.putBoolean("delete", this.delete)
        // The check tests the DeviceType class, not the value. Parcelable is tried first, so a
        // type that implements both interfaces is stored as a Parcelable. If it implements
        // neither, no deviceType key is written.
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
   * Same pattern as the set-parameters action, but it carries hasCommandWired instead of dwId and
   * delete.
   */
  private data class ActionDevices501AssignNameSceneFragmentToDevices501AddAccessoriesFragment(
    public val dmId: Long,
    public val hasCommandWired: Boolean = false,
    public val deviceType: DeviceType = DeviceType.None,
    public val isModify: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices501_assign_name_scene_fragment_to_devices501_add_accessories_fragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        result.putBoolean("hasCommandWired", this.hasCommandWired)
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
   * The factories return the private classes typed as NavDirections, so callers see only actionId
   * and arguments.
   */
  public companion object {
    public fun actionDevices501AssignNameSceneFragmentToDevicesSetParametersFragment(
      dmId: Long,
      dwId: Long,
      delete: Boolean = false,
      deviceType: DeviceType = DeviceType.None,
      isModify: Boolean = false,
    ): NavDirections =
        ActionDevices501AssignNameSceneFragmentToDevicesSetParametersFragment(dmId, dwId, delete,
        deviceType, isModify)

    public fun actionDevices501AssignNameSceneFragmentToDevices501AddAccessoriesFragment(
      dmId: Long,
      hasCommandWired: Boolean = false,
      deviceType: DeviceType = DeviceType.None,
      isModify: Boolean = false,
    ): NavDirections =
        ActionDevices501AssignNameSceneFragmentToDevices501AddAccessoriesFragment(dmId,
        hasCommandWired, deviceType, isModify)
  }
}
