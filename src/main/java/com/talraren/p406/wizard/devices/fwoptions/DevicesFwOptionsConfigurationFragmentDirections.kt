/*
 * Offers one navigation action from this screen by delegating to the pop action defined for the
 * firmware-options graph.
 */
package com.talraren.p406.wizard.devices.fwoptions

import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesFwoptionsDirections

class DevicesFwOptionsConfigurationFragmentDirections private constructor() {
  companion object {
    fun actionDevicesFwoptionsPop(): NavDirections = NavDevicesFwoptionsDirections.actionDevicesFwoptionsPop()
  }
}
