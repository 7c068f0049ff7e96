/*
 * Builds the navigation actions that leave the Wi-Fi password screen. Each companion function
 * returns a NavDirections whose actionId names the destination and whose arguments Bundle carries
 * the call's parameters. The action to nav_verify_plant has no parameters, so it uses
 * ActionOnlyNavDirections. The two pop actions are taken directly from NavGatewayDirections.
 */
package com.talraren.p406.wizard.gateway

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavGatewayDirections
import com.talraren.p406.R

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class GatewayWifiPasswordFragmentDirections private constructor() {
    private data class ActionGatewayWifiPasswordFragmentToGatewayRxtxConfigurationFragment(
        val skipSetupParams: Boolean,
        val isReplacement: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_gateway_wifi_password_fragment_to_gateway_rxtx_configuration_fragment

        /**
         * The Bundle is rebuilt on every read, so both flags always reflect this instance's
         * values.
         */
        override val arguments: Bundle
            @SuppressLint("BinaryOperationInTimber")
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putBoolean("skipSetupParams", this.skipSetupParams)
                result.putBoolean("isReplacement", this.isReplacement)
                return result
            }
    }

    private data class ActionGatewayWifiPasswordFragmentToGatewayWifiVerifyConnectionFragment(
        val isFromHome: Boolean
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_gateway_wifi_password_fragment_to_gateway_wifi_verify_connection_fragment

        override val arguments: Bundle
            @SuppressLint("BinaryOperationInTimber")
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // fromBundle in GatewayWifiVerifyConnectionFragmentArgs reads this same key, so
                // the flag reaches that screen unchanged. If the key were renamed, the value read
                // there would fall back to false.
                result.putBoolean("isFromHome", this.isFromHome)
                return result
            }
    }

    companion object {
        /**
         * isReplacement can be omitted. For example, calling with skipSetupParams = true sends
         * skipSetupParams = true and isReplacement = false.
         */
        fun actionGatewayWifiPasswordFragmentToGatewayRxtxConfigurationFragment(
                skipSetupParams: Boolean,
                isReplacement: Boolean = false
        ): NavDirections =
                ActionGatewayWifiPasswordFragmentToGatewayRxtxConfigurationFragment(skipSetupParams,
                        isReplacement)

        fun actionGatewayWifiPasswordFragmentToNavVerifyPlant(): NavDirections =
                ActionOnlyNavDirections(R.id.action_gateway_wifi_password_fragment_to_nav_verify_plant)

        fun actionGatewayWifiPasswordFragmentToGatewayWifiVerifyConnectionFragment(isFromHome: Boolean):
                NavDirections =
                ActionGatewayWifiPasswordFragmentToGatewayWifiVerifyConnectionFragment(isFromHome)

        /**
         * Delegates to NavGatewayDirections, so this action carries whatever id and arguments that
         * object defines.
         */
        fun actionNavPlantsPop(): NavDirections = NavGatewayDirections.actionNavPlantsPop()

        fun gatewayStartPop(): NavDirections = NavGatewayDirections.gatewayStartPop()
    }
}
