/*
 * Builds the navigation directions that lead away from the add-accessories screen. Each companion
 * factory returns a NavDirections object for a NavController to follow. The two helper targets
 * carry no arguments, so they wrap only an action id in ActionOnlyNavDirections. The
 * choose-accessories target carries an operation type, dmId, dwId, device type and modify flag,
 * which are packed into a Bundle each time its arguments are read.
 */
package com.talraren.p406.wizard.devices.smartvoiceswitch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.wizard.devices.DeviceNavArgs
import java.io.Serializable

class Devices501AddAccessoriesFragmentDirections private constructor() {
  companion object {
    /**
     * Only the operation type and the two ids are required; deviceType defaults to None and
     * isModify to false.
     */
    public fun actionDevices501AddAccessoriesFragmentToDevices501ChooseAccessoriesFragment(
      operationType: DeviceNavArgs.OperationType,
      dmId: Long,
      dwId: Long,
      deviceType: DeviceType = DeviceType.None,
      isModify: Boolean = false,
    ): NavDirections =
        ActionDevices501AddAccessoriesFragmentToDevices501ChooseAccessoriesFragment(operationType,
        dmId, dwId, deviceType, isModify)

    public fun actionDevice501AddAccessoriesFragmentToDevicesHelper014Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_device501_add_accessories_fragment_to_devices_helper014_fragment)

    public fun actionDevice501AddAccessoriesFragmentToHelperSmartVoiceSwitchFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_device501_add_accessories_fragment_to_helper_smart_voice_switch_fragment)
  }

  /**
   * Private, so it can only be built through the companion factory; as a data class, two instances
   * with equal fields compare equal.
   */
  private data class ActionDevices501AddAccessoriesFragmentToDevices501ChooseAccessoriesFragment(
    public val operationType: DeviceNavArgs.OperationType,
    public val dmId: Long,
    public val dwId: Long,
    public val deviceType: DeviceType = DeviceType.None,
    public val isModify: Boolean = false,
  ) : NavDirections {
    override public val actionId: Int
      get() = R.id.action_devices501_add_accessories_fragment_to_devices501_choose_accessories_fragment

    /**
     * A new Bundle is built on every read, so changes made to a returned Bundle do not affect
     * later reads.
     */
    override public val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The declared class is checked at runtime and Parcelable is tried before Serializable; a
        // Kotlin enum implements Serializable, so it would take the second branch.
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
          result.putParcelable("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
          result.putSerializable("operationType", this.operationType as Serializable)
        } else {
          // This failure happens only when arguments is read, not when the directions object is
          // created.
          throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike operationType, there is no else branch here, so a type that is neither Parcelable
        // nor Serializable leaves the "deviceType" key out without throwing.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        }
        // These key strings must match the argument names the destination reads, or its values
        // will be missing there.
        result.putLong("dmId", this.dmId)
        result.putBoolean("isModify", this.isModify)
        result.putLong("dwId", this.dwId)
        return result
      }
  }
}
