/*
 * Builds the pop action from this screen by delegating to
 * NavVerifyPlantDirections.actionVerifyPlantPop, with false, false and 0 as defaults for the three
 * extra arguments. The private constructor leaves only the companion function usable.
 */
package com.talraren.p406.wizard.verifyplant

import androidx.navigation.NavDirections
import com.talraren.p406.NavVerifyPlantDirections

class VerifyTalrarenCloudResultFragmentDirections private constructor() {
    companion object {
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
