/*
 * Builds the navigation actions that leave the thermoregulation devices list, one toward the
 * options screen and one toward the firmware update screen. Each action pairs a navigation
 * resource id with a Bundle that holds one Long argument. The companion object's factory functions
 * are the only way to create them, and they return the plain NavDirections type.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.devicesList

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.R

class ThermoregulationDevicesListFragmentDirections private constructor() {
  /**
   * Puts the device id into the Bundle under the key "deviceId".
   */
  private data class ActionThermoregulationDevicesListFragmentToThermoregulationOptionsFragment(
    val deviceId: Long
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_thermoregulationDevicesListFragment_to_thermoregulationOptionsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        return result
      }
  }

  /**
   * This action puts its id under the key "dmId", not "deviceId", so the update screen has to read
   * that key.
   */
  private data class ActionThermoregulationDevicesListFragmentToThermoregulationUpdateFirmwareFragment(
    val dmId: Long
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_thermoregulationDevicesListFragment_to_thermoregulationUpdateFirmwareFragment

    /**
     * A new Bundle is built each time arguments is read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        return result
      }
  }

  /**
   * The action classes are private, so callers get them only through these functions.
   */
  companion object {
    fun actionThermoregulationDevicesListFragmentToThermoregulationOptionsFragment(deviceId: Long):
        NavDirections =
        ActionThermoregulationDevicesListFragmentToThermoregulationOptionsFragment(deviceId)

    fun actionThermoregulationDevicesListFragmentToThermoregulationUpdateFirmwareFragment(dmId:
        Long): NavDirections =
        ActionThermoregulationDevicesListFragmentToThermoregulationUpdateFirmwareFragment(dmId)
  }
}
