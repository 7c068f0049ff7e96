/*
 * Supplies the NavDirections for each navigation action that leaves the plant verification screen.
 * Actions without arguments wrap an action ID in ActionOnlyNavDirections. Actions that carry a
 * flag use private data classes whose arguments getter builds a Bundle from that flag. The outer
 * constructor and the data classes are private, so callers can only get directions through the
 * companion factories. The pop action is handed to NavVerifyPlantDirections, which the report
 * screen's directions also call.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavVerifyPlantDirections
import com.talraren.p406.R

class VerifyPlantFragmentDirections private constructor() {
    /**
     * The data class equality lets two directions built with the same flag compare equal, while
     * actionId stays fixed for every instance.
     */
    private data class ActionVerifyPlantFragmentToVerifyWirelessNodeFragment(
        val isModify: Boolean
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_verify_plant_fragment_to_verify_wireless_node_fragment

        /**
         * Builds a new Bundle on each access, so a caller that changes the returned Bundle does
         * not change later reads. The receiving screen has to read the literal key isModify.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isModify", this.isModify)
                return result
            }
    }

    private data class ActionVerifyPlantFragmentToVerifyRadioUserInteractionCommandFragment(
        val isModify: Boolean
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_verify_plant_fragment_to_verify_radio_user_interaction_command_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isModify", this.isModify)
                return result
            }
    }

    private data class ActionVerifyPlantFragmentToVerifyTalrarenCloudFragment(
        val isModify: Boolean
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_verify_plant_fragment_to_verify_talraren_cloud_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isModify", this.isModify)
                return result
            }
    }

    /**
     * Because of the default, a call without an argument still writes isFromHome = false into the
     * Bundle instead of leaving the key out.
     */
    private data class ActionVerifyPlantFragmentToNavUserManagment(
        val isFromHome: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_verify_plant_fragment_to_nav_user_managment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFromHome", this.isFromHome)
                return result
            }
    }

    /**
     * Each factory returns a new directions object; only the four data-class actions carry
     * arguments.
     */
    companion object {
        fun actionVerifyPlantFragmentToHomeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_verify_plant_fragment_to_home_fragment)

        fun actionVerifyPlantFragmentToVerifyPlantGenerateReportFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_verify_plant_fragment_to_verify_plant_generate_report_fragment)

        fun actionVerifyPlantFragmentToVerifyWirelessNodeFragment(isModify: Boolean): NavDirections
                = ActionVerifyPlantFragmentToVerifyWirelessNodeFragment(isModify)

        fun actionVerifyPlantFragmentToVerifyRadioUserInteractionCommandFragment(isModify: Boolean):
                NavDirections = ActionVerifyPlantFragmentToVerifyRadioUserInteractionCommandFragment(isModify)

        fun
                actionVerifyPlantFragmentToVerifyTalrarenCloudFragment(isModify: Boolean): NavDirections =
                ActionVerifyPlantFragmentToVerifyTalrarenCloudFragment(isModify)

        /**
         * The default matches the data class default, so
         * actionVerifyPlantFragmentToNavUserManagment() sends isFromHome = false.
         */
        fun actionVerifyPlantFragmentToNavUserManagment(isFromHome: Boolean = false): NavDirections =
        ActionVerifyPlantFragmentToNavUserManagment(isFromHome)

        fun actionVerifyPlantFragmentToVerifyIdentifyCardFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_verify_plant_fragment_to_verifyIdentifyCardFragment)

        fun actionVerifyPlantFragmentToVerifyGlobalLogDialogFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_verify_plant_fragment_to_verify_global_log_dialog_fragment)

        fun actionVerifyPlantToDialogVerifyDisabledFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_verify_plant_to_dialog_verify_disabled_fragment)

        fun actionVerifyPlantFragmentToVerifyCardsCoherenceFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_verify_plant_fragment_to_verify_cards_coherence_fragment)

        fun actionVerifyPlantFragmentToDeviceAccessLogChooseFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_verify_plant_fragment_to_device_access_log_choose_fragment)

        fun actionVerifyPlantFragmentToNavProceedCardSync(): NavDirections =
                ActionOnlyNavDirections(R.id.action_verify_plant_fragment_to_nav_proceed_card_sync)

        /**
         * Takes the same four values that VerifyPlantFragmentArgs holds, but in another order:
         * isModify comes first and is the only required one. For example,
         * actionVerifyPlantPop(true) forwards (true, false, false, 0).
         */
        fun actionVerifyPlantPop(
            isModify: Boolean,
            isFromHome: Boolean = false,
            isVerifyFromHome: Boolean = false,
            gatewayCount: Int = 0
        ): NavDirections {
            // The arguments are passed by position, so this order must stay in step with the
            // parameter order of NavVerifyPlantDirections.actionVerifyPlantPop.
            return NavVerifyPlantDirections.actionVerifyPlantPop(
                isModify,
                isFromHome,
                isVerifyFromHome,
                gatewayCount
            )
        }
    }
}
