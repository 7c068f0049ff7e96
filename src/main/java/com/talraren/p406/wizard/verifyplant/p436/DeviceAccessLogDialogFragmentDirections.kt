/*
 * Builds the NavDirections a caller can navigate with when leaving the access-log dialog: one
 * direction leads to the verify-plant fragment and the other hands off to
 * NavVerifyPlantDirections' pop action. Both factories take the same four arguments with the same
 * defaults, and the private constructor leaves the companion as the only entry point.
 */
package com.talraren.p406.wizard.verifyplant.p436

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavVerifyPlantDirections
import com.talraren.p406.R

class DeviceAccessLogDialogFragmentDirections private constructor() {
    private data class ActionDevicesAccessLogDialogToVerifyPlantFragment(
        val isModify: Boolean,
        val isFromHome: Boolean = false,
        val isVerifyFromHome: Boolean = false,
        val gatewayCount: Int = 0
    ) : NavDirections {
        /**
         * Action id that the NavController looks up in the navigation graph to find the
         * destination.
         */
        override val actionId: Int = R.id.action_devices_access_log_dialog_to_verify_plant_fragment

        /**
         * Builds a new Bundle on each access. Its keys must match the ones the destination reads,
         * and omitted arguments still arrive as false or 0.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("isModify", isModify)
                putBoolean("isFromHome", isFromHome)
                putBoolean("isVerifyFromHome", isVerifyFromHome)
                putInt("gatewayCount", gatewayCount)
            }
    }

    companion object {
        /**
         * Returns the interface type, so callers never see the private data class, which compares
         * instances by their four arguments.
         */
        fun actionDevicesAccessLogDialogToVerifyPlantFragment(
            isModify: Boolean,
            isFromHome: Boolean = false,
            isVerifyFromHome: Boolean = false,
            gatewayCount: Int = 0
        ): NavDirections =
            ActionDevicesAccessLogDialogToVerifyPlantFragment(
                isModify,
                isFromHome,
                isVerifyFromHome,
                gatewayCount
            )

        /**
         * Delegates entirely, so the action id and bundle keys come from NavVerifyPlantDirections
         * rather than from this class.
         */
        fun actionVerifyPlantPop(
            isModify: Boolean,
            isFromHome: Boolean = false,
            isVerifyFromHome: Boolean = false,
            gatewayCount: Int = 0
        ): NavDirections = NavVerifyPlantDirections.actionVerifyPlantPop(
            isModify,
            isFromHome,
            isVerifyFromHome,
            gatewayCount
        )
    }
}
