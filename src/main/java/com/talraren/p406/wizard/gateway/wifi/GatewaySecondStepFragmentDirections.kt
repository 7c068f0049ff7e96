/*
 * Builds the navigation action from the second gateway step to the Wi-Fi configuration update
 * screen, packing a home flag, SSID and password into the argument bundle.
 */
package com.talraren.p406.wizard.gateway.wifi

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.R

/**
 * The private constructor means this class is reached only through its companion factory.
 */
class GatewaySecondStepFragmentDirections private constructor() {
    private data class ActionGatewaySecondStepFragmentToGatewayUpdateWifiConfiguration(
        val isFromHome: Boolean,
        val ssid: String = "value_ssid",
        val password: String = "value_password"
    ) : NavDirections {
        override val actionId: Int
                = R.id.action_gatewaySecondStepFragment_to_gatewayUpdateWifiConfiguration
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read of arguments.
                val result = Bundle()
                // These keys must match the argument names the destination reads.
                result.putBoolean("isFromHome", this.isFromHome)
                result.putString("ssid", this.ssid)
                result.putString("password", this.password)
                return result
            }
    }

    companion object {
        /**
         * An omitted ssid or password falls back to the same defaults the data class declares.
         */
        fun actionGatewaySecondStepFragmentToGatewayUpdateWifiConfiguration(
            isFromHome: Boolean,
            ssid: String = "value_ssid",
            password: String = "value_password"
        ): NavDirections = ActionGatewaySecondStepFragmentToGatewayUpdateWifiConfiguration(isFromHome,
                ssid, password)
    }
}
