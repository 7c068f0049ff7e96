/*
 * Offers one argument-free navigation action, from the verify-connection screen back to the
 * gateway start screen, identified only by its action id.
 */
package com.talraren.p406.wizard.gateway.wifi

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.R

public class GatewayWifiVerifyConnectionFragmentDirections private constructor() {
    public companion object {
        public fun actionGatewayUpdateWifiToGatewayStartFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_gateway_update_wifi_to_gateway_start_fragment)
    }
}
