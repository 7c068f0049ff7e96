/*
 * Builds the navigation actions that lead away from the gateway Wi-Fi configuration screen, each
 * as a NavDirections that pairs an action resource id with an argument Bundle. Callers can reach
 * them only through the companion factories, because the action classes are private and the outer
 * class has a private constructor. A NavController given one of these looks up its action id in
 * the navigation graph and passes the Bundle to the destination.
 */
package com.talraren.p406.wizard.gateway.wifi

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.R

class GatewayWifiConfigurationFragmentDirections private constructor() {
    private data class ActionGatewayUpdateWifiConfigurationFragmentToGatewayUpdateWifiVerifyConnectionFragment(
        val isFromHome: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_gateway_update_wifi_configuration_fragment_to_gateway_update_wifi_verify_connection_fragment

        /**
         * The getter builds a new Bundle on every read, so changing one returned Bundle does not
         * affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFromHome", this.isFromHome)
                return result
            }
    }

    private data class ActionGatewayWifiConfigurationFragmentToGatewayUpdateWifiPasswordFragment(
        val ssid: String,
        val isFromHome: Boolean,
        val gatewayMac: String = "gateway_mac"
    ) : NavDirections {
        override val actionId: Int = R.id.action_gateway_wifi_configuration_fragment_to_gateway_update_wifi_password_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("ssid", this.ssid)
                result.putBoolean("isFromHome", this.isFromHome)
                // The key is the snake-case "gateway_mac", not the property name, so the receiving
                // screen must read that exact key.
                result.putString("gateway_mac", this.gatewayMac)
                return result
            }
    }

    companion object {
        /**
         * gatewayMac uses its literal default when it is left out, while ssid and isFromHome must
         * always be supplied.
         */
        fun actionGatewayWifiConfigurationFragmentToGatewayUpdateWifiPasswordFragment(
            ssid: String,
            isFromHome: Boolean,
            gatewayMac: String = "gateway_mac"
        ): NavDirections = ActionGatewayWifiConfigurationFragmentToGatewayUpdateWifiPasswordFragment(ssid, isFromHome,
                gatewayMac)

        /**
         * This action carries no arguments, so ActionOnlyNavDirections supplies an empty Bundle.
         */
        fun actionGatewayUpdateWifiConfigurationFragmentToGatewayHelperH015Fragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_gateway_update_wifi_configuration_fragment_to_gatewayHelperH015Fragment)

        /**
         * Calling this with no argument gives a Bundle with isFromHome set to false.
         */
        fun actionGatewayUpdateWifiConfigurationFragmentToGatewayUpdateWifiVerifyConnectionFragment(
            isFromHome: Boolean = false
        ): NavDirections = ActionGatewayUpdateWifiConfigurationFragmentToGatewayUpdateWifiVerifyConnectionFragment(isFromHome)
    }
}
