/*
 * Supplies the NavDirections available from this screen: one action to the configuration fragment
 * that carries isReplacement, and three that delegate to NavGatewayTimezoneDirections. The private
 * constructor leaves only the companion functions usable.
 */
package com.talraren.p406.wizard.gateway.timezone

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavGatewayTimezoneDirections
import com.talraren.p406.R

class GatewayTimeZoneRxTxFragmentDirections private constructor() {
  /**
   * Private, so callers see only NavDirections; the arguments getter builds a new Bundle on each
   * read that holds just isReplacement.
   */
  private data class ActionGatewayTimeZoneRxTxFragmentToGatewayRxtxConfigurationFragment(
    val isReplacement: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_gatewayTimeZoneRxTxFragment_to_gateway_rxtx_configuration_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isReplacement", this.isReplacement)
        return result
      }
  }

  companion object {
    fun actionGatewayTimeZoneRxTxFragmentToGatewayRxtxConfigurationFragment(isReplacement: Boolean =
        false): NavDirections = ActionGatewayTimeZoneRxTxFragmentToGatewayRxtxConfigurationFragment(isReplacement)

    /**
     * Delegates to the graph-level directions, so it matches the
     * NavGatewayTimezoneDirections.timezonePop call that the fragment makes directly.
     */
    fun timezonePop(): NavDirections = NavGatewayTimezoneDirections.timezonePop()

    fun backToScan(): NavDirections = NavGatewayTimezoneDirections.backToScan()

    fun gatewayStartPop(): NavDirections = NavGatewayTimezoneDirections.gatewayStartPop()
  }
}
