/*
 * Builds the navigation requests that leave the cloud-verification progress screen. Each companion
 * factory wraps its arguments in a private data class. That class's actionId selects the
 * navigation action, and its arguments getter packs the values into a Bundle under fixed string
 * keys. Callers only ever receive the NavDirections interface. The pop action is handed off to
 * NavVerifyPlantDirections with the same four values.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavVerifyPlantDirections
import com.talraren.p406.R

/**
 * The private constructor means the class is used only through its companion factories.
 */
class VerifyTalrarenCloudProgressFragmentDirections private constructor() {
    private data class ActionVerifyTalrarenCloudToResult(
        val isModify: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_verify_talraren_cloud_to_result

        /**
         * A new Bundle is built on every read, so changes made by the receiver never leak back
         * into this object.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key string must match the argument name the destination reads, or the
                // destination sees its default instead.
                result.putBoolean("isModify", this.isModify)
                return result
            }
    }

    /**
     * The defaults here duplicate the factory's defaults, so both must be changed together.
     */
    private data class ActionVerifyTalrarenCloudProgressFragmentToVerifyPlantFragment(
        val isModify: Boolean,
        val isFromHome: Boolean = false,
        val isVerifyFromHome: Boolean = false,
        val gatewayCount: Int = 0
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_verify_talraren_cloud_progress_fragment_to_verify_plant_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isModify", this.isModify)
                result.putBoolean("isFromHome", this.isFromHome)
                result.putBoolean("isVerifyFromHome", this.isVerifyFromHome)
                // gatewayCount is stored with putInt, so the destination must read it as an Int.
                result.putInt("gatewayCount", this.gatewayCount)
                return result
            }
    }

    /**
     * Every factory returns the NavDirections interface, which keeps the concrete data classes
     * hidden from callers.
     */
    companion object {
        fun actionVerifyTalrarenCloudToResult(isModify: Boolean): NavDirections =
                ActionVerifyTalrarenCloudToResult(isModify)

        /**
         * @param isFromHome false by default
         * @param isVerifyFromHome false by default
         * @param gatewayCount 0 by default
         */
        fun actionVerifyTalrarenCloudProgressFragmentToVerifyPlantFragment(
            isModify: Boolean,
            isFromHome: Boolean = false,
            isVerifyFromHome: Boolean = false,
            gatewayCount: Int = 0
        ): NavDirections =
                ActionVerifyTalrarenCloudProgressFragmentToVerifyPlantFragment(isModify, isFromHome,
                        isVerifyFromHome, gatewayCount)

        /**
         * @param isFromHome false by default
         * @param isVerifyFromHome false by default
         * @param gatewayCount 0 by default
         */
        fun actionVerifyPlantPop(
            isModify: Boolean,
            isFromHome: Boolean = false,
            isVerifyFromHome: Boolean = false,
            gatewayCount: Int = 0
        ): NavDirections =
                NavVerifyPlantDirections.actionVerifyPlantPop(
                        isModify, isFromHome, isVerifyFromHome, gatewayCount)
    }
}
