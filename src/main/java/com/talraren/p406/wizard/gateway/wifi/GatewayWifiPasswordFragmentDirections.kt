/*
 * Builds the navigation request from the Wi-Fi password screen to the verify-connection screen.
 * The request carries one boolean, isFromHome, in its argument Bundle.
 */
package com.talraren.p406.wizard.gateway.wifi

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.R

public class GatewayWifiPasswordFragmentDirections private constructor() {
    /**
     * Private, so callers can only get it through the companion factory, typed as NavDirections.
     * As a data class, two actions with the same flag compare equal.
     */
    private data class ActionGatewayWifiPasswordFragmentToGatewayUpdateWifiVerifyConnectionFragment(
        public val isFromHome: Boolean
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_gateway_wifi_password_fragment_to_gateway_update_wifi_verify_connection_fragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key must match the one GatewayWifiVerifyConnectionFragmentArgs reads. A
                // mismatch would silently turn the flag into false.
                result.putBoolean("isFromHome", this.isFromHome)
                return result
            }
    }

    public companion object {
        public fun actionGatewayWifiPasswordFragmentToGatewayUpdateWifiVerifyConnectionFragment(isFromHome:
            Boolean): NavDirections =
            ActionGatewayWifiPasswordFragmentToGatewayUpdateWifiVerifyConnectionFragment(isFromHome)
    }
}
