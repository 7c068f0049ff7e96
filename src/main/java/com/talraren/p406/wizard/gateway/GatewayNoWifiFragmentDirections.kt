/*
 * Lists the navigation actions available from the no-wifi gateway step: the local action to plant
 * verification, plus the gateway graph's global pop actions taken from NavGatewayDirections.
 */
package com.talraren.p406.wizard.gateway

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavGatewayDirections
import com.talraren.p406.R

class GatewayNoWifiFragmentDirections private constructor() {
  companion object {
    fun actionGatewayNoWifiFragmentToNavVerifyPlant(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gatewayNoWifiFragment_to_nav_verify_plant)

    fun gatewayStartPop(): NavDirections = NavGatewayDirections.gatewayStartPop()

    fun actionNavPlantsPop(): NavDirections = NavGatewayDirections.actionNavPlantsPop()
  }
}
