/*
 * Builds the navigation actions that leave the radio-command user-interaction screen: forward to
 * the plant-verification screen, forward to the radio-command screen, and a pop delegated to
 * NavVerifyPlantDirections. Each action pairs a fixed action id with a Bundle that is rebuilt on
 * every read of arguments. The keys written here must therefore match the argument names of the
 * receiving screens. Callers only ever get the NavDirections interface, while the concrete data
 * classes stay private.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavVerifyPlantDirections
import com.talraren.p406.R

/**
 * The private constructor leaves the companion's factory functions as the only way to use this
 * class.
 */
class VerifyRadioCommandUserInteractionFragmentDirections private constructor() {
    private data class ActionVerifyRadioUserInteractionFragmentToVerifyPlantFragment(
            val isModify: Boolean,
            val isFromHome: Boolean = false,
            val isVerifyFromHome: Boolean = false,
            val gatewayCount: Int = 0
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_verify_radio_user_interaction_fragment_to_verify_plant_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isModify", this.isModify)
            result.putBoolean("isFromHome", this.isFromHome)
            result.putBoolean("isVerifyFromHome", this.isVerifyFromHome)
            // All four keys are written even when they hold defaults, so the receiving screen
            // always finds each one. For example, a call with only isModify=true yields
            // isFromHome=false, isVerifyFromHome=false and gatewayCount=0.
            result.putInt("gatewayCount", this.gatewayCount)
            return result
        }
    }

    private data class ActionVerifyRadioUserInteractionFragmentToVerifyRadioCommandFragment(
            val isModify: Boolean
    ) : NavDirections {
        override val actionId: Int get() =
                R.id.action_verify_radio_user_interaction_fragment_to_verify_radio_command_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isModify", this.isModify)
            return result
        }
    }

    companion object {
        fun actionVerifyRadioUserInteractionFragmentToVerifyPlantFragment(
            isModify: Boolean,
            isFromHome: Boolean = false,
            isVerifyFromHome: Boolean = false,
            gatewayCount: Int = 0
        ): NavDirections =
            ActionVerifyRadioUserInteractionFragmentToVerifyPlantFragment(isModify, isFromHome,
                isVerifyFromHome, gatewayCount)

        fun actionVerifyRadioUserInteractionFragmentToVerifyRadioCommandFragment(isModify: Boolean):
                NavDirections =
                ActionVerifyRadioUserInteractionFragmentToVerifyRadioCommandFragment(isModify)

        /**
         * Takes the same arguments as the plant-screen action, but passes them by name to the
         * shared pop action instead of building a local action.
         */
        fun actionVerifyPlantPop(
            isModify: Boolean,
            isFromHome: Boolean = false,
            isVerifyFromHome: Boolean = false,
            gatewayCount: Int = 0
        ): NavDirections = NavVerifyPlantDirections.actionVerifyPlantPop(
            isModify = isModify,
            isFromHome = isFromHome,
            isVerifyFromHome = isVerifyFromHome,
            gatewayCount = gatewayCount
        )
    }
}
