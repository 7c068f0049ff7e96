/*
 * Builds the NavDirections used to leave the helper menu. One action carries a DeviceType to the
 * generic helper animation screen. The pop actions are delegated unchanged to
 * NavDevicesDirections. The private data class holds the chosen type and turns it into a Bundle
 * only when arguments is read.
 */
package com.talraren.p406.wizard.devices.helper

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

class HelperMenuFragmentDirections private constructor() {
  /**
   * Callers only see this class as NavDirections, through the companion factory. Being a data
   * class, two instances that hold the same deviceType compare equal.
   */
  private data class ActionHelperMenuFragmentToGenericHelperAnimationFragment(
    public val deviceType: DeviceType,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_helper_menu_fragment_to_generic_helper_animation_fragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check is made on the DeviceType class, not the value, so every instance takes the
        // same branch. Parcelable is tested first, so a type that implements both interfaces is
        // stored with putParcelable. If DeviceType is an enum that does not implement Parcelable,
        // it takes the Serializable branch, because every Java enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          // This is reached only when DeviceType implements neither interface. The exception is
          // thrown when arguments is read during navigation, not when the action object is
          // created.
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public
        fun actionHelperMenuFragmentToGenericHelperAnimationFragment(deviceType: DeviceType): NavDirections
        =
        ActionHelperMenuFragmentToGenericHelperAnimationFragment(deviceType)

    /**
     * Like the other pop functions below, this returns exactly what the matching
     * NavDevicesDirections function returns.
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
