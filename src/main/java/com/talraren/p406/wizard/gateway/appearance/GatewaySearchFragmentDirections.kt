/*
 * Provides the argument-free navigation action from the gateway search screen to the appearance
 * parameters screen; the private constructor leaves only the companion function.
 */
package com.talraren.p406.wizard.gateway.appearance

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.talraren.p406.R

class GatewaySearchFragmentDirections private constructor() {
    companion object {
        fun actionGatewaySearchFragmentToGatewayAppearanceParamsFragment(): NavDirections {
            return ActionOnlyNavDirections(
                R.id.action_gateway_search_fragment_to_gateway_appearance_params_fragment)
        }
    }
}
