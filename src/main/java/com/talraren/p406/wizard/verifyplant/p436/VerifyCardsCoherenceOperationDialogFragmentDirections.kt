/*
 * Exposes the verify-plant graph's pop action for this dialog by passing all four arguments
 * unchanged to NavVerifyPlantDirections; the private constructor leaves only the companion
 * function to call.
 */
package com.talraren.p406.wizard.verifyplant.p436

import androidx.navigation.NavDirections
import com.talraren.p406.NavVerifyPlantDirections

public class VerifyCardsCoherenceOperationDialogFragmentDirections private constructor() {
  companion object {
    // Global action shared by the verify-plant graph
    public fun actionVerifyPlantPop(
      isModify: Boolean,
      isFromHome: Boolean = false,
      isVerifyFromHome: Boolean = false,
      gatewayCount: Int = 0
    ): NavDirections = NavVerifyPlantDirections.actionVerifyPlantPop(isModify, isFromHome,
        isVerifyFromHome, gatewayCount)
  }
}
