/*
 * Builds NavDirections values, each pairing a navigation action id with a Bundle of arguments, for
 * the three ways out of the cloud-check screen. The class has a private constructor, so callers
 * use only the companion factories. The two private action classes rebuild their Bundle on every
 * read of arguments. The pop action is delegated to NavVerifyPlantDirections instead of being
 * built here.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavVerifyPlantDirections
import com.talraren.p406.R

class VerifyTalrarenCloudFragmentDirections private constructor() {
    /**
     * Every field has a default, so the factory can be called with no arguments; for example,
     * gatewayCount = 2 alone yields three false booleans and gatewayCount 2 in the bundle.
     */
    private data class ActionVerifyTalrarenCloudFragmentToVerifyPlantFragment(
        val isFromHome: Boolean = false,
        val isVerifyFromHome: Boolean = false,
        val isModify: Boolean = false,
        val gatewayCount: Int = 0
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_verify_talraren_cloud_fragment_to_verify_plant_fragment

        /**
         * A fresh Bundle is built on each access, so changes made to one returned Bundle do not
         * carry over to the next.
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

    /**
     * Its only argument is sent under "isModify", the key that
     * VerifyTalrarenCloudProgressFragmentArgs reads, so the two keys must stay identical.
     */
    private data class ActionVerifyTalrarenCloudFragmentToVerifyTalrarenCloudProgressFragment(
        val isModify: Boolean
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_verify_talraren_cloud_fragment_to_verify_talraren_cloud_progress_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isModify", this.isModify)
            return result
        }
    }

    companion object {
        /**
         * Called from the fragment's scanResult, which passes its own isModify through unchanged.
         */
        fun actionVerifyTalrarenCloudFragmentToVerifyTalrarenCloudProgressFragment(isModify: Boolean):
                NavDirections = ActionVerifyTalrarenCloudFragmentToVerifyTalrarenCloudProgressFragment(isModify)

        fun actionVerifyTalrarenCloudFragmentToVerifyPlantFragment(
            isFromHome: Boolean = false,
            isVerifyFromHome: Boolean = false,
            isModify: Boolean = false,
            gatewayCount: Int = 0
        ): NavDirections =
            ActionVerifyTalrarenCloudFragmentToVerifyPlantFragment(isFromHome, isVerifyFromHome,
                isModify, gatewayCount)

        /**
         * Callers pass isModify first here; the other arguments keep their defaults unless given.
         */
        fun actionVerifyPlantPop(
            isModify: Boolean,
            isFromHome: Boolean = false,
            isVerifyFromHome: Boolean = false,
            gatewayCount: Int = 0
        ): NavDirections =
            NavVerifyPlantDirections.actionVerifyPlantPop(isModify, isFromHome, isVerifyFromHome,
                gatewayCount)
    }
}
