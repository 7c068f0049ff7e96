/*
 * Exposes the verify-plant pop action under this class's name and forwards all four arguments
 * unchanged; the private constructor leaves the companion function as the only way in.
 */
package com.talraren.p406.utils.custompopup

import androidx.navigation.NavDirections
import com.talraren.p406.NavVerifyPlantDirections

class TalrarenDialogFragmentDirections private constructor() {
    companion object {
        fun actionVerifyPlantPop(
            isModify: Boolean,
            isFromHome: Boolean = false,
            isVerifyFromHome: Boolean = false,
            gatewayCount: Int = 0
        ): NavDirections = NavVerifyPlantDirections.actionVerifyPlantPop(isModify, isFromHome, isVerifyFromHome, gatewayCount)
    }
}
