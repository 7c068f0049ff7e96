/*
 * Offers three argument-free NavDirections, for R.id.timezone_pop, R.id.back_to_scan and
 * R.id.gateway_start_pop, through companion functions; the private constructor blocks
 * instantiation.
 */
package com.talraren.p406

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class NavGatewayTimezoneDirections private constructor() {
  public companion object {
    public fun timezonePop(): NavDirections = ActionOnlyNavDirections(R.id.timezone_pop)

    public fun backToScan(): NavDirections = ActionOnlyNavDirections(R.id.back_to_scan)

    public fun gatewayStartPop(): NavDirections = ActionOnlyNavDirections(R.id.gateway_start_pop)
  }
}
