/*
 * Builds the navigation request that leaves the second update step for the RX/TX configuration
 * destination, carrying two booleans. The outer class cannot be instantiated and the action type
 * is private, so callers can only obtain the request through the companion factory.
 */
package com.talraren.p406.wizard.gateway.update

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.R

class GatewaySecondStepFragmentDirections private constructor() {
    private data class ActionUpdateGatewaySecondStepFragmentToGatewayRxTxConfigurationFragment(
        val skipSetupParams: Boolean,
        val isFromHome: Boolean
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_update_gatewaySecondStepFragment_to_gatewayRxTxConfigurationFragment

        /**
         * The getter builds a new Bundle on each access, holding both booleans under their literal
         * key names.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("skipSetupParams", this.skipSetupParams)
                result.putBoolean("isFromHome", this.isFromHome)
                return result
            }
    }

    companion object {
        fun actionUpdateGatewaySecondStepFragmentToGatewayRxTxConfigurationFragment(
            skipSetupParams: Boolean,
            isFromHome: Boolean
        ): NavDirections =
                ActionUpdateGatewaySecondStepFragmentToGatewayRxTxConfigurationFragment(skipSetupParams,
                isFromHome)
    }
}
