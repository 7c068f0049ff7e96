/*
 * Pop action for this helper screen, delegating to NavVerifyPlantDirections. Only isModify is
 * required; isFromHome and isVerifyFromHome default to false and gatewayCount to 0.
 */
package com.talraren.p406.wizard.verifyplant

import androidx.navigation.NavDirections
import com.talraren.p406.NavVerifyPlantDirections

class VerifyPlantHelperH017FragmentDirections private constructor() {
    companion object {
        fun actionVerifyPlantPop(
            isModify: Boolean,
            isFromHome: Boolean = false,
            isVerifyFromHome: Boolean = false,
            gatewayCount: Int = 0,
        ): NavDirections = NavVerifyPlantDirections.actionVerifyPlantPop(
            isModify,
            isFromHome,
            isVerifyFromHome,
            gatewayCount
        )
    }
}
