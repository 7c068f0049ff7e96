/*
 * Exposes factory functions that return NavDirections for leaving the gateway second step. Two of
 * them are pop actions delegated to NavGatewayDirections. The other two wrap private data classes
 * that pair an R.id action id with a Bundle of arguments. The constructor and the direction
 * classes are private, so callers can only get directions through the companion functions.
 */
package com.talraren.p406.wizard.gateway

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavGatewayDirections
import com.talraren.p406.R

class GatewaySecondStepFragmentDirections private constructor() {
    private data class ActionGatewaySecondStepFragmentToGatewayThirdStepFragment(
        val isFromHome: Boolean
    ) : NavDirections {
        /**
         * A new Bundle is built on every read, so changes made by a caller do not carry over to
         * the next read.
         */
        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putBoolean("isFromHome", this.isFromHome)
            return result
        }

        override val actionId: Int = R.id.action_gatewaySecondStepFragment_to_gatewayThirdStepFragment
    }

    /**
     * Equal ssid, password and isFromHome values make two instances compare equal as data classes.
     */
    private data class ActionGatewaySecondStepFragmentToGatewayWifiConfiguragion(
        val ssid: String = "value_ssid",
        val password: String = "value_password",
        val isFromHome: Boolean = false
    ) : NavDirections {
        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("ssid", this.ssid)
            result.putString("password", this.password)
            // The keys "ssid", "password" and "isFromHome" must match the names the destination
            // reads them back under.
            result.putBoolean("isFromHome", this.isFromHome)
            return result
        }

        override val actionId: Int = R.id.action_gatewaySecondStepFragment_to_gatewayWifiConfiguragion

    }

    companion object {
        fun gatewayStartPop(): NavDirections = NavGatewayDirections.gatewayStartPop()

        fun actionNavPlantsPop(): NavDirections = NavGatewayDirections.actionNavPlantsPop()

        fun actionGatewaySecondStepFragmentToGatewayThirdStepFragment(isFromHome: Boolean):
                NavDirections = ActionGatewaySecondStepFragmentToGatewayThirdStepFragment(isFromHome)

        /**
         * The defaults here are passed on explicitly, so a call with no arguments builds a
         * direction with "value_ssid", "value_password" and false.
         */
        fun actionGatewaySecondStepFragmentToGatewayWifiConfiguragion(
            ssid: String = "value_ssid",
            password: String = "value_password",
            isFromHome: Boolean = false
        ): NavDirections = ActionGatewaySecondStepFragmentToGatewayWifiConfiguragion(ssid,
                password, isFromHome)
    }
}
