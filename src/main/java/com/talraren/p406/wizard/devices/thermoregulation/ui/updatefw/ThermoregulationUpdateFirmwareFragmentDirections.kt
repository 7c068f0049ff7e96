/*
 * Builds the navigation action from the update-firmware fragment to the DFU destination. The
 * private constructor leaves the companion factory as the only way to obtain one. The action
 * carries fromThermo and dmId, and arguments packs them into a new Bundle on every read.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.updatefw

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.R

class ThermoregulationUpdateFirmwareFragmentDirections private constructor() {
  private data class ActionThermoregulationUpdateFirmwareFragmentToNavDevicesDfu(
    val fromThermo: Boolean,
    val dmId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_thermoregulationUpdateFirmwareFragment_to_nav_devices_dfu

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromThermo", this.fromThermo)
        result.putLong("dmId", this.dmId)
        return result
      }
  }

  companion object {
    fun actionThermoregulationUpdateFirmwareFragmentToNavDevicesDfu(
      fromThermo: Boolean,
      dmId: Long
    ): NavDirections = ActionThermoregulationUpdateFirmwareFragmentToNavDevicesDfu(fromThermo,
        dmId)
  }
}
