/*
 * Offers two argument-free NavDirections, for R.id.action_nav_plants_pop and
 * R.id.gateway_start_pop, through companion functions of a class that cannot be instantiated.
 */
package com.talraren.p406

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class NavGatewayDirections private constructor() {
  public companion object {
    public fun actionNavPlantsPop(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_plants_pop)

    public fun gatewayStartPop(): NavDirections = ActionOnlyNavDirections(R.id.gateway_start_pop)
  }
}
