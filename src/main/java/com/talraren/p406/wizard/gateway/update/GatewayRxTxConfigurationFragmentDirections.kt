/*
 * Builds the navigation actions that leave the gateway RX/TX configuration screen, each bound to a
 * fixed action id. The home and gateway start routes carry no arguments. The second-step route
 * packs isFromHome into a Bundle. The outer class has a private constructor, so the companion's
 * factories are the only way to get these directions.
 */
package com.talraren.p406.wizard.gateway.update

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.R

class GatewayRxTxConfigurationFragmentDirections private constructor() {
  /**
   * Private, so callers reach it only through the matching companion factory, which returns it as
   * plain NavDirections.
   */
  private data class ActionGatewayUpdateRxtxConfigurationFragmentToGatewayUpdateSecondStepFragment(
    val isFromHome: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_gateway_update_rxtx_configuration_fragment_to_gateway_update_second_step_fragment

    /**
     * Builds a new Bundle on every read, always containing isFromHome, including when it is the
     * default false.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        return result
      }
  }

  companion object {
    fun gatewayUpdateRxtxConfigurationFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.gateway_update_rxtx_configuration_fragment_to_home_fragment)

    fun actionGatewayUpgradeRxtxConfigurationFragmentToGatewayStartFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_gateway_upgrade_rxtx_configuration_fragment_to_gateway_start_fragment)

    /**
     * isFromHome defaults to false, matching the default applied by the argument readers of this
     * screen's args class.
     */
    fun actionGatewayUpdateRxtxConfigurationFragmentToGatewayUpdateSecondStepFragment(
      isFromHome: Boolean = false
    ): NavDirections =
        ActionGatewayUpdateRxtxConfigurationFragmentToGatewayUpdateSecondStepFragment(isFromHome)
  }
}
