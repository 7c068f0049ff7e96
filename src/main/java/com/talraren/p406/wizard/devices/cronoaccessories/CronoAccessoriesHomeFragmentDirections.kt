/*
 * Builds the navigation actions that lead away from the accessories home screen, each as a
 * NavDirections object whose action id and argument Bundle the navigation controller reads.
 * Callers use the companion factories, which wrap their arguments in private data classes; the
 * Bundle is only built when arguments is read.
 */
package com.talraren.p406.wizard.devices.cronoaccessories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavCronoAccessoriesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to get these directions.
 */
class CronoAccessoriesHomeFragmentDirections private constructor() {
  /**
   * Holds the arguments for the configuration screen; isDelete is false unless the caller passes
   * it.
   */
  private data class ActionCronoAccessoriesHomeFragmentToCronoAccessoriesConfigurationFragment(
    public val interfaceContactId: Long,
    public val cronoId: Long,
    public val isFromDetail: Boolean,
    public val accessoryType: AccessoryType,
    public val isDelete: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_cronoAccessoriesHomeFragment_to_cronoAccessoriesConfigurationFragment

    /**
     * A new Bundle is built on every read, with keys that match the property names the destination
     * reads back.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("interfaceContactId", this.interfaceContactId)
        result.putLong("cronoId", this.cronoId)
        result.putBoolean("isFromDetail", this.isFromDetail)
        // The check is on the declared class, not on the instance, so every call takes the same
        // branch. An enum class lands in the Serializable branch unless it also implements
        // Parcelable. If AccessoryType implements neither, reading arguments throws rather than
        // navigating.
        if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java)) {
          result.putParcelable("accessoryType", this.accessoryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
          result.putSerializable("accessoryType", this.accessoryType as Serializable)
        } else {
          throw UnsupportedOperationException(AccessoryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isDelete", this.isDelete)
        return result
      }
  }

  /**
   * Holds the arguments for adding another device, which are all required and have no defaults.
   */
  private data class ActionCronoAccessoriesHomeFragmentToDevicesOtherToAdd(
    public final val deviceName: String,
    public final val dmId: Long,
    public final val deviceType: DeviceType,
    public final val isFromDetail: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_crono_accessories_home_fragment_to_devices_other_to_add

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deviceName", this.deviceName)
        result.putLong("dmId", this.dmId)
        // This uses the same class-level Parcelable-then-Serializable choice as accessoryType,
        // here applied to DeviceType.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromDetail", this.isFromDetail)
        return result
      }
  }

  public companion object {
    public fun actionCronoAccessoriesHomeFragmentToCronoAccessoriesConfigurationFragment(
      interfaceContactId: Long,
      cronoId: Long,
      isFromDetail: Boolean,
      accessoryType: AccessoryType,
      isDelete: Boolean = false
    ): NavDirections =
        ActionCronoAccessoriesHomeFragmentToCronoAccessoriesConfigurationFragment(interfaceContactId,
        cronoId, isFromDetail, accessoryType, isDelete)

    public fun actionCronoAccessoriesHomeFragmentToDevicesOtherToAdd(
      deviceName: String,
      dmId: Long,
      deviceType: DeviceType,
      isFromDetail: Boolean
    ): NavDirections = ActionCronoAccessoriesHomeFragmentToDevicesOtherToAdd(deviceName, dmId,
        deviceType, isFromDetail)

    /**
     * Uses the pop action from NavCronoAccessoriesDirections, so it takes no arguments and shares
     * its action id.
     */
    public fun actionCronoAccessoryPop(): NavDirections =
        NavCronoAccessoriesDirections.actionCronoAccessoryPop()
  }
}
