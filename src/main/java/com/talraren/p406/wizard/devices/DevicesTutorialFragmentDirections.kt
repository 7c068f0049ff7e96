/*
 * Exposes to the tutorial screen, through a non-instantiable holder, the one pop action of
 * NavDevicesDfuDirections.
 */
package com.talraren.p406.wizard.devices

import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDfuDirections

class DevicesTutorialFragmentDirections private constructor() {
  public companion object {
    public fun actionDevicesDfuPop(): NavDirections = NavDevicesDfuDirections.actionDevicesDfuPop()
  }
}
