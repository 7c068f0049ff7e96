/*
 * Offers two argument-free NavDirections, for R.id.pop_nav_devices_update_aspect and
 * R.id.pop_nav_devices_detail, through companion functions; the private constructor blocks
 * instantiation.
 */
package com.talraren.p406

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class NavDevicesUpdateAspectDirections private constructor() {
  public companion object {
    public fun popNavDevicesUpdateAspect(): NavDirections =
        ActionOnlyNavDirections(R.id.pop_nav_devices_update_aspect)

    public fun popNavDevicesDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.pop_nav_devices_detail)
  }
}
