/*
 * Builds the navigation actions that leave the firmware-options device-info screen. Each private
 * action class pairs a fixed destination id from R.id with a Bundle that its arguments getter
 * builds fresh on every read. The companion object's factory functions are the only way to create
 * these actions, and they return them typed as plain NavDirections. The pop action is not built
 * here but taken from NavDevicesFwoptionsDirections.
 */
package com.talraren.p406.wizard.devices.fwoptions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesFwoptionsDirections
import com.talraren.p406.R
import com.talraren.p406.devicemanagement.UpdateFirmwareInfo
import java.io.Serializable

/**
 * The private constructor means no instance is ever made, so callers reach the actions only
 * through the companion functions.
 */
class DevicesFwOptionsDeviceInfoFragmentDirections private constructor() {
  private data class ActionDiverterFwoptionsToSearch(
    val updateFirmwareInfo: UpdateFirmwareInfo
  ) : NavDirections {
    override val actionId: Int = R.id.action_diverter_fwoptions_to_search

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This type check runs each time arguments is read. Parcelable is tried before
        // Serializable, so a type that implements both is stored as Parcelable. If it implements
        // neither, the throw happens when navigating rather than when the action is created.
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          result.putParcelable("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          result.putSerializable("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
        } else {
          throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionDiverterFwoptionsToMagneticContactFriendshipFragment(
    val updateFirmwareInfo: UpdateFirmwareInfo
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_diverter_fwoptions_to_magnetic_contact_friendship_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          result.putParcelable("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          result.putSerializable("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
        } else {
          throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Unlike the other two actions, this one carries a second value beside the firmware info.
   */
  private data class ActionDevicesDiverterFwoptionsDfuFragmentToActivateDfuFragment(
    val updateFirmwareInfo: UpdateFirmwareInfo,
    val isDfuDone: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_devices_diverter_fwoptions_dfu_fragment_to_activateDfuFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          result.putParcelable("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          result.putSerializable("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
        } else {
          throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag goes under its own key after the firmware info, so the destination gets false
        // unless a caller passed true.
        result.putBoolean("isDfuDone", this.isDfuDone)
        return result
      }
  }

  companion object {
    fun actionDiverterFwoptionsToSearch(updateFirmwareInfo: UpdateFirmwareInfo): NavDirections =
        ActionDiverterFwoptionsToSearch(updateFirmwareInfo)

    fun
        actionDiverterFwoptionsToMagneticContactFriendshipFragment(updateFirmwareInfo: UpdateFirmwareInfo):
        NavDirections = ActionDiverterFwoptionsToMagneticContactFriendshipFragment(updateFirmwareInfo)

    fun
        /**
         * Since isDfuDone defaults to false, a call with only the firmware info yields an action
         * whose bundle holds isDfuDone = false.
         */
        actionDevicesDiverterFwoptionsDfuFragmentToActivateDfuFragment(updateFirmwareInfo: UpdateFirmwareInfo,
        isDfuDone: Boolean = false): NavDirections =
        ActionDevicesDiverterFwoptionsDfuFragmentToActivateDfuFragment(updateFirmwareInfo, isDfuDone)

    /**
     * Reusing the graph-level pop keeps this screen's back action pointing at the same destination
     * as the rest of the fwoptions graph.
     */
    fun actionDevicesFwoptionsPop(): NavDirections =
        NavDevicesFwoptionsDirections.actionDevicesFwoptionsPop()
  }
}
