/*
 * Offers two argument-free NavDirections, for R.id.pop_nav_devices_update_position and
 * R.id.pop_nav_devices_detail, through companion functions; the private constructor blocks
 * instantiation.
 */
package com.talraren.p406

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class NavDevicesUpdatePositionDirections private constructor() {
  public companion object {
    public fun popNavDevicesUpdatePosition(): NavDirections =
        ActionOnlyNavDirections(R.id.pop_nav_devices_update_position)

    public fun popNavDevicesDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.pop_nav_devices_detail)
  }
}
