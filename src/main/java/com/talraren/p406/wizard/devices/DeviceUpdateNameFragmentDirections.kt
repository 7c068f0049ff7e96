/*
 * Builds the navigation directions that lead away from the device rename screen. One action goes
 * to the device detail screen and carries six arguments; the rest are pop actions taken from
 * NavDevicesDirections. The companion's factory wraps the arguments in a private NavDirections
 * value. The navigation controller then reads its actionId and its arguments Bundle when
 * navigating.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.wizard.generic.ItemType
import java.io.Serializable

/**
 * The constructor is private, so the class is never instantiated and callers reach every direction
 * through the companion functions.
 */
class DeviceUpdateNameFragmentDirections private constructor() {
  /**
   * As a data class it derives equals and hashCode from all six values, so two directions built
   * with the same arguments compare equal.
   */
  private data class ActionDevicesUpdateNameFragmentToDevicesDetailFragment(
    public val deviceId: Long,
    public val deviceName: String,
    public val applicationType: ApplicationType,
    public val itemType: ItemType,
    public val deviceType: DeviceType,
    public val goToOtherAdd: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_devices_update_name_fragment_to_devices_detail_fragment

    /**
     * Each read builds a new Bundle, with every value stored under its property's name as the key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        result.putString("deviceName", this.deviceName)
        // The check looks at the declared class, not the instance, and Parcelable wins over
        // Serializable; a Kotlin enum is Serializable, so an enum takes the putSerializable
        // branch.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
          // The failure surfaces only when arguments is read, not when the direction is created.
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
     * Only this action carries arguments; callers must supply all six, since none has a default.
     */
    public fun actionDevicesUpdateNameFragmentToDevicesDetailFragment(
      deviceId: Long,
      deviceName: String,
      applicationType: ApplicationType,
      itemType: ItemType,
      deviceType: DeviceType,
      goToOtherAdd: Boolean
    ): NavDirections =
        ActionDevicesUpdateNameFragmentToDevicesDetailFragment(deviceId, deviceName, applicationType,
        itemType, deviceType, goToOtherAdd)

    /**
     * These pop actions take no arguments and forward to the graph-level actions, so this screen
     * offers the same exits as NavDevicesDirections.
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
