/*
 * Builds the navigation actions that leave the first gateway step. Only the second-step action
 * carries an argument, isFromHome in a Bundle. The other actions carry no arguments or delegate to
 * NavGatewayDirections.
 */
package com.talraren.p406.wizard.gateway

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavGatewayDirections

class GatewayFirstStepFragmentDirections private constructor() {
  /**
   * Two instances with the same isFromHome are equal, because this is a data class whose only
   * property is that flag.
   */
  private data class ActionGatewayFirstStepFragmentToGatewaySecondStepFragment(
    val isFromHome: Boolean = false
  ) : NavDirections {
    override val actionId: Int = com.talraren.p406.R.id.action_gatewayFirstStepFragment_to_gatewaySecondStepFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        return result
      }
  }

  companion object {
    /**
     * The fragment calls this without an argument, so the second step always receives isFromHome
     * as false.
     */
    fun actionGatewayFirstStepFragmentToGatewaySecondStepFragment(isFromHome: Boolean = false):
        NavDirections = ActionGatewayFirstStepFragmentToGatewaySecondStepFragment(isFromHome)

    /**
     * ActionOnlyNavDirections supplies only the action id, with an empty argument bundle.
     */
    fun actionGatewayStartFragmentToNavVerifyPlants(): NavDirections =
        ActionOnlyNavDirections(com.talraren.p406.R.id.action_gateway_start_fragment_to_nav_verify_plants)

    fun actionGatewayStartFragmentToNavGatewayWifi(): NavDirections =
        ActionOnlyNavDirections(com.talraren.p406.R.id.action_gateway_start_fragment_to_nav_gateway_wifi)

    /**
     * Both pop actions reuse the shared gateway graph's directions and add no arguments of their
     * own.
     */
    fun actionNavPlantsPop(): NavDirections = NavGatewayDirections.actionNavPlantsPop()

    fun gatewayStartPop(): NavDirections = NavGatewayDirections.gatewayStartPop()
  }
}
