/*
 * Offers three navigation requests from the RX/TX configuration step of the upgrade flow: to the
 * final upgrade screen carrying the integer gwFwVersion, to the start screen with no arguments,
 * and the graph-wide pop delegated to NavGatewayUpgradeDirections. Only the first needs a custom
 * type, because it must supply a Bundle.
 */
package com.talraren.p406.wizard.gateway.upgrade

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavGatewayUpgradeDirections
import com.talraren.p406.R

class GatewayRxTxConfigurationFragmentDirections private constructor() {
    private data class ActionToFinalUpgradeFragment(
        val gwFwVersion: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_final_upgrade_fragment

        /**
         * The getter builds a new Bundle on each access, with gwFwVersion stored under that key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("gwFwVersion", this.gwFwVersion)
                return result
            }
    }

    companion object {
        fun actionToFinalUpgradeFragment(gwFwVersion: Int): NavDirections =
                ActionToFinalUpgradeFragment(gwFwVersion)

        fun
                actionGatewayUpgradeRxtxConfigurationFragmentToGatewayStartFragment():
                NavDirections =
                ActionOnlyNavDirections(R.id.action_gateway_upgrade_rxtx_configuration_fragment_to_gateway_start_fragment)

        fun actionGatewayUpgradePop(): NavDirections =
                NavGatewayUpgradeDirections.actionGatewayUpgradePop()
    }
}
