/*
 * Names the two navigation actions available from the upgrade final step; neither carries
 * arguments, and the pop action simply returns the graph-level one from
 * NavGatewayUpgradeDirections.
 */
package com.talraren.p406.wizard.gateway.upgrade

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.talraren.p406.NavGatewayUpgradeDirections
import com.talraren.p406.R

class GatewayUpgradeFinalStepFragmentDirections private constructor() {
  companion object {
    fun actionGatewayUpgradeFinalStepConfigurationFragmentToGatewayHelperH018Fragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_gateway_upgrade_final_step_configuration_fragment_to_gatewayHelperH018Fragment)

    fun actionGatewayUpgradePop(): NavDirections = NavGatewayUpgradeDirections.actionGatewayUpgradePop()
  }
}
