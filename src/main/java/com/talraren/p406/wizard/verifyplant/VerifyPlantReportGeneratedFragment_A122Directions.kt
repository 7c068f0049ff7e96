/*
 * Holder that cannot be instantiated; its companion forwards actionVerifyPlantPop to
 * NavVerifyPlantDirections with all four arguments in order, defaulting to false, false and 0.
 */
package com.talraren.p406.wizard.verifyplant

import androidx.navigation.NavDirections
import com.talraren.p406.NavVerifyPlantDirections

class VerifyPlantReportGeneratedFragment_A122Directions private constructor() {
    companion object {
        fun actionVerifyPlantPop(
            isModify: Boolean,
            isFromHome: Boolean = false,
            isVerifyFromHome: Boolean = false,
            gatewayCount: Int = 0,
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
