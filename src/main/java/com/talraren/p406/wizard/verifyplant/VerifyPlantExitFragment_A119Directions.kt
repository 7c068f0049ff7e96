/*
 * Builds navigation directions for leaving plant verification: one forwards its flags and gateway
 * count to the graph-wide pop action, the other opens the report-generated screen with no
 * arguments.
 */
package com.talraren.p406.wizard.verifyplant

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavVerifyPlantDirections
import com.talraren.p406.R

class VerifyPlantExitFragment_A119Directions private constructor() {

    companion object {

        /**
         * The defaults let callers pass only isModify; the other values start as false and 0.
         */
        fun actionVerifyPlantPop(isModify: Boolean, isFromHome: Boolean = false, isVerifyFromHome: Boolean = false,
                                 gatewayCount: Int = 0) : NavDirections =
                NavVerifyPlantDirections.actionVerifyPlantPop(isModify, isFromHome,
                        isVerifyFromHome, gatewayCount)

        fun actionVerifyPlantExitFragmentToVerifyPlantReportGeneratedFragment() : NavDirections = ActionOnlyNavDirections(R.id.action_verify_plant_exit_fragment_to_verify_plant_report_generated_fragment)
    }
}
