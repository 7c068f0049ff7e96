/*
 * Builds the NavDirections this screen uses to leave: one to the progress screen, one to the
 * verify-plant screen, and a pop of the verify-plant flow handed to NavVerifyPlantDirections. The
 * constructor and action classes are private, so callers can only create directions through the
 * companion functions.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavVerifyPlantDirections
import com.talraren.p406.R

class VerifyWirelessNodeFragmentDirections private constructor() {
    @Suppress("CAST_NEVER_SUCCEEDS")
    private data class ActionVerifyWirelessNodeFragmentToVerifyPlantFragment(
        val isFromHome: Boolean = false,
        val isVerifyFromHome: Boolean = false,
        val isModify: Boolean = false,
        val gatewayCount: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_verify_wireless_node_fragment_to_verify_plant_fragment
        /**
         * A new Bundle is built on each read and holds all four values, even defaults. For
         * example, calling the factory with only isModify = true yields false, false, true and 0.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isFromHome", this.isFromHome)
            result.putBoolean("isVerifyFromHome", this.isVerifyFromHome)
            result.putBoolean("isModify", this.isModify)
            result.putInt("gatewayCount", this.gatewayCount)
            return result
        }
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    private data class ActionVerifyWirelessNodeFragmentToVerifyWirelessNodeProgressFragment(
        val isModify: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_verify_wireless_node_fragment_to_verify_wireless_node_progress_fragment
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isModify", this.isModify)
            return result
        }
    }

    companion object {
        fun actionVerifyWirelessNodeFragmentToVerifyWirelessNodeProgressFragment(isModify: Boolean):
                NavDirections =
                ActionVerifyWirelessNodeFragmentToVerifyWirelessNodeProgressFragment(isModify)

        fun actionVerifyWirelessNodeFragmentToVerifyPlantFragment(
            isFromHome: Boolean = false,
            isVerifyFromHome: Boolean = false,
            isModify: Boolean = false,
            gatewayCount: Int = 0
        ): NavDirections =
                ActionVerifyWirelessNodeFragmentToVerifyPlantFragment(
            isFromHome, isVerifyFromHome, isModify, gatewayCount
        )

        fun actionVerifyPlantPop(
            isModify: Boolean,
            isFromHome: Boolean = false,
            isVerifyFromHome: Boolean = false,
            gatewayCount: Int = 0
        ): NavDirections = NavVerifyPlantDirections.actionVerifyPlantPop(
            isModify, isFromHome, isVerifyFromHome, gatewayCount
        )
    }
}
