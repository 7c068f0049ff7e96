/*
 * Builds the navigation directions the gateway Rx/Tx configuration screen can take: one passes an
 * isFromHome flag in its argument Bundle, one carries no arguments, and two reuse
 * NavGatewayDirections.
 */
package com.talraren.p406.wizard.gateway

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavGatewayDirections
import com.talraren.p406.R

/**
 * The constructor is private, so the class is never instantiated and callers use only the
 * companion functions.
 */
class GatewayRxTxConfigurationFragmentDirections private constructor() {
  private data class ActionPopFinishConfiguration(
    public val isFromHome: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_pop_finish_configuration

    /**
     * A new Bundle is built on every read, holding isFromHome under the key "isFromHome", which is
     * false unless the caller passes true.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        return result
      }
  }

  public companion object {
    public fun actionPopFinishConfiguration(isFromHome: Boolean = false): NavDirections =
        ActionPopFinishConfiguration(isFromHome)

    public fun actionGatewayUpgradeRxtxConfigurationFragmentToGatewayStartFragment(): NavDirections
        =
        ActionOnlyNavDirections(R.id.action_gateway_upgrade_rxtx_configuration_fragment_to_gateway_start_fragment)

    public fun actionNavPlantsPop(): NavDirections =
        NavGatewayDirections.actionNavPlantsPop()

    public fun gatewayStartPop(): NavDirections = NavGatewayDirections.gatewayStartPop()
  }
}
