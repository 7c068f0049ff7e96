/*
 * Builds navigation actions that leave the device position list screen, each as a NavDirections
 * pairing an action id with an arguments Bundle. Every companion function wraps its parameters in
 * a private data class, and that class builds a fresh Bundle each time arguments is read. The self
 * action reopens the same screen with the five keys that
 * DevicesUpdatePositionListFragmentArgs.fromBundle expects, so those keys must stay in step. The
 * detail action also stores three model types, and it picks Parcelable or Serializable storage at
 * run time.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesUpdatePositionDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.wizard.generic.ItemType
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class DevicesUpdatePositionListFragmentDirections private constructor() {
  /**
   * Private, so callers see only the NavDirections interface returned by the companion factory.
   */
  private data class ActionUpdateDevicePositionListFragmentSelf(
    public val ambientParentId: Long,
    public val isSubAmbient: Boolean,
    public val ambientParentName: String?,
    public val deviceId: Long,
    public val deviceName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_update_device_position_list_fragment_self

    /**
     * The Bundle's put order differs from toBundle in the Args class, but only the keys matter
     * when they are read back.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("ambientParentId", this.ambientParentId)
        result.putBoolean("isSubAmbient", this.isSubAmbient)
        // A null name is stored under its key, and fromBundle accepts that null for this argument.
        result.putString("ambientParentName", this.ambientParentName)
        result.putLong("deviceId", this.deviceId)
        result.putString("deviceName", this.deviceName)
        return result
      }
  }

  private data class ActionUpdateDevicePositionToDevicesDetailFragment(
    public val deviceId: Long,
    public val deviceName: String,
    public val applicationType: ApplicationType,
    public val itemType: ItemType,
    public val deviceType: DeviceType,
    public val goToOtherAdd: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_update_device_position_to_devices_detail_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        result.putString("deviceName", this.deviceName)
        // The check is made on the declared class, not the value, and Parcelable wins when a type
        // implements both; an enum type passes through the Serializable branch, since Java enums
        // are Serializable.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
          // This is thrown only when arguments is read, not when the action is created by the
          // companion function.
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ItemType::class.java)) {
          result.putParcelable("itemType", this.itemType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
          result.putSerializable("itemType", this.itemType as Serializable)
        } else {
          throw UnsupportedOperationException(ItemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("goToOtherAdd", this.goToOtherAdd)
        return result
      }
  }

  public companion object {
    /**
     * The parameter order differs from the Args constructor, and ambientParentId and deviceId are
     * both Long, so swapping them compiles without error; naming the arguments at call sites
     * avoids this.
     */
    public fun actionUpdateDevicePositionListFragmentSelf(
      ambientParentId: Long,
      isSubAmbient: Boolean,
      ambientParentName: String?,
      deviceId: Long,
      deviceName: String
    ): NavDirections = ActionUpdateDevicePositionListFragmentSelf(ambientParentId, isSubAmbient,
        ambientParentName, deviceId, deviceName)

    public fun actionUpdateDevicePositionToDevicesDetailFragment(
      deviceId: Long,
      deviceName: String,
      applicationType: ApplicationType,
      itemType: ItemType,
      deviceType: DeviceType,
      goToOtherAdd: Boolean
    ): NavDirections = ActionUpdateDevicePositionToDevicesDetailFragment(deviceId, deviceName,
        applicationType, itemType, deviceType, goToOtherAdd)

    /**
     * Both pop actions delegate to NavDevicesUpdatePositionDirections, so their action ids come
     * from there.
     */
    public fun popNavDevicesUpdatePosition(): NavDirections =
        NavDevicesUpdatePositionDirections.popNavDevicesUpdatePosition()

    public fun popNavDevicesDetail(): NavDirections = NavDevicesUpdatePositionDirections.popNavDevicesDetail()
  }

}
