/*
 * Supplies the single pop action, without arguments, for the device DFU navigation graph.
 */
package com.talraren.p406

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavDevicesDfuDirections private constructor() {
  companion object {
    fun actionDevicesDfuPop(): NavDirections = ActionOnlyNavDirections(R.id.action_devices_dfu_pop)
  }
}
