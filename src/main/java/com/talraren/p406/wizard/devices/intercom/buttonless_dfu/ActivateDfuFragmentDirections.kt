/*
 * Builds the navigation targets that lead away from the DFU activation screen. One target pops
 * back through the fwoptions graph's own action. The other carries an UpdateFirmwareInfo to the
 * search destination. That argument is packed into a fresh Bundle each time `arguments` is read,
 * and the storage method is chosen by checking the class at runtime.
 */
package com.talraren.p406.wizard.devices.intercom.buttonless_dfu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesFwoptionsDirections
import com.talraren.p406.R
import com.talraren.p406.devicemanagement.UpdateFirmwareInfo
import java.io.Serializable

class ActivateDfuFragmentDirections private constructor() {
  private data class ActionActivateDfuToSearch(
    public val updateFirmwareInfo: UpdateFirmwareInfo
  ) : NavDirections {
    public override val actionId: Int = R.id.action_activate_dfu_to_search

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored with
        // putParcelable under the key "updateFirmwareInfo".
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          result.putParcelable("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          result.putSerializable("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
        } else {
          // This throws each time `arguments` is read, not when the action is created by
          // actionActivateDfuToSearch.
          throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Delegates to NavDevicesFwoptionsDirections, so this screen uses that graph's action id
     * instead of one of its own.
     */
    public fun actionDevicesFwoptionsPop(): NavDirections =
        NavDevicesFwoptionsDirections.actionDevicesFwoptionsPop()

    public fun actionActivateDfuToSearch(updateFirmwareInfo: UpdateFirmwareInfo): NavDirections =
        ActionActivateDfuToSearch(updateFirmwareInfo)
  }
}
