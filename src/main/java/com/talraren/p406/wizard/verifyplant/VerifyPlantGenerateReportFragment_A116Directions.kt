/*
 * Offers the navigation actions of the report generation screen: a plain action to the devices
 * screen and the pop action that VerifyPlantFragmentDirections also provides.
 */
package com.talraren.p406.wizard.verifyplant

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavVerifyPlantDirections
import com.talraren.p406.R

class VerifyPlantGenerateReportFragment_A116Directions private constructor() {
    companion object {
        fun actionVerifyPlantGenerateReportFragmentToVerifyPlantDevicesFragment():
                NavDirections =
                ActionOnlyNavDirections(R.id.action_verify_plant_generate_report_fragment_to_verify_plant_devices_fragment)

        /**
         * Uses the same parameters and defaults as the pop factory in
         * VerifyPlantFragmentDirections and makes the same positional call. Equal inputs from
         * either screen therefore reach NavVerifyPlantDirections unchanged.
         */
        fun actionVerifyPlantPop(
            isModify: Boolean,
            isFromHome: Boolean = false,
            isVerifyFromHome: Boolean = false,
            gatewayCount: Int = 0
        ): NavDirections {
            return NavVerifyPlantDirections.actionVerifyPlantPop(
                isModify,
                isFromHome,
                isVerifyFromHome,
                gatewayCount
            )
        }
    }
}
