/*
 * Builds the navigation actions that leave the wireless node progress screen. One action goes
 * forward to the result screen with the node result array and isModify, and the other hands off to
 * NavVerifyPlantDirections. The private constructor means callers only use the companion
 * functions.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavVerifyPlantDirections
import com.talraren.p406.R

class VerifyWirelessNodeProgressFragmentDirections private constructor() {
    private data class ActionVerifyWirelessNodeProgressFragmentToVerifyResultWirelessNodeFragment(
        val nodeResult: IntArray,
        val isModify: Boolean
    ) : NavDirections {
        /**
         * Navigation resolves this id through the generated R class to the action declared in the
         * navigation graph.
         */
        override val actionId: Int = R.id.action_verify_wireless_node_progress_fragment_to_verify_result_wireless_node_fragment

        /**
         * A new Bundle is built on every read, carrying the array under "nodeResult" and the flag
         * under "isModify".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putIntArray("nodeResult", this.nodeResult)
                result.putBoolean("isModify", this.isModify)
                return result
            }
    }

    companion object {
        fun actionVerifyWirelessNodeProgressFragmentToVerifyResultWirelessNodeFragment(
            nodeResult: IntArray,
            isModify: Boolean
        ): NavDirections {
            return ActionVerifyWirelessNodeProgressFragmentToVerifyResultWirelessNodeFragment(
                nodeResult,
                isModify
            )
        }

        /**
         * Same defaults as the shared verify-plant pop: with only isModify given, it passes false,
         * false and 0.
         */
        fun actionVerifyPlantPop(
            isModify: Boolean,
            isFromHome: Boolean = false,
            isVerifyFromHome: Boolean = false,
            gatewayCount: Int = 0
        ): NavDirections {
            return NavVerifyPlantDirections.actionVerifyPlantPop(isModify,
                isFromHome,
                isVerifyFromHome,
                gatewayCount)
        }
    }
}
