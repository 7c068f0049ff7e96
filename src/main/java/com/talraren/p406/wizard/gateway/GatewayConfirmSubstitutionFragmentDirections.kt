/*
 * Builds the navigation actions available from the substitution confirmation screen. The private
 * action class packs isFromHome into its arguments Bundle, and the companion exposes that action
 * through a factory while forwarding two pop actions to NavGatewayDirections.
 */
package com.talraren.p406.wizard.gateway

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavGatewayDirections
import com.talraren.p406.R

class GatewayConfirmSubstitutionFragmentDirections private constructor() {
  private data class ActionGatewayConfirmSubstitutionFragmentToGatewaySecondStepFragment(
    val isFromHome: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_gatewayConfirmSubstitutionFragment_to_gatewaySecondStepFragment

    /**
     * This is a getter, so every read builds a fresh Bundle. For example, isFromHome = true yields
     * a Bundle whose "isFromHome" entry is true.
     */
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putBoolean("isFromHome", this.isFromHome)
      return result
    }

  }

  companion object {
    fun actionNavPlantsPop(): NavDirections = NavGatewayDirections.actionNavPlantsPop()

    fun gatewayStartPop(): NavDirections = NavGatewayDirections.gatewayStartPop()

    fun actionGatewayConfirmSubstitutionFragmentToGatewaySecondStepFragment(isFromHome: Boolean):
        NavDirections = ActionGatewayConfirmSubstitutionFragmentToGatewaySecondStepFragment(isFromHome)
  }
}
