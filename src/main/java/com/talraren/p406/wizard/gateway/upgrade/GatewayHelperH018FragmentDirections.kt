/*
 * Gives the H018 helper screen the upgrade graph's pop action by delegating to
 * NavGatewayUpgradeDirections, with no arguments.
 */
package com.talraren.p406.wizard.gateway.upgrade

import androidx.navigation.NavDirections
import com.talraren.p406.NavGatewayUpgradeDirections

class GatewayHelperH018FragmentDirections private constructor() {
    companion object {
        fun actionGatewayUpgradePop(): NavDirections =
                NavGatewayUpgradeDirections.actionGatewayUpgradePop()
    }
}
