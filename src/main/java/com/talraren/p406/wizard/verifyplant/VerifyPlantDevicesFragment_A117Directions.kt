/*
 * Navigation directions for the verify-plant devices step. One action goes to the exit fragment
 * with no arguments. The other pops the flow through
 * NavVerifyPlantDirections.actionVerifyPlantPop.
 */
package com.talraren.p406.wizard.verifyplant

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavVerifyPlantDirections
import com.talraren.p406.R

class VerifyPlantDevicesFragment_A117Directions private constructor() {
  companion object {
    fun actionVerifyPlantDevicesFragmentToVerifyPlantExitFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_verify_plant_devices_fragment_to_verify_plant_exit_fragment)

    /**
     * Callers may pass only isModify; actionVerifyPlantPop(true) forwards true, false, false, 0.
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
