/*
 * Builds the navigation actions that leave the welcome screen as NavDirections objects, each
 * holding an action id and, for the plant flow, a Bundle of arguments. The private constructor
 * leaves only the companion factories for callers, and actionNavPlantsPop delegates to
 * NavPlantDirections.
 */
package com.talraren.p406.welcome

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavPlantDirections
import com.talraren.p406.R

class WelcomeFragment_A001Directions private constructor() {
  private data class ActionWelcomeFragmentToNavPlantNavigation(
    val createPlant: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_welcome_fragment_to_nav_plant_navigation

    /**
     * A new Bundle is built on each read. Its createPlant key must match the argument name that
     * the destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("createPlant", this.createPlant)
        return result
      }
  }

  companion object {
    fun actionNavPlantsPop(idPlant: String): NavDirections = NavPlantDirections.actionNavPlantsPop(idPlant)

    fun actionWelcomeFragmentToNavPlantNavigation(createPlant: Boolean): NavDirections =
        ActionWelcomeFragmentToNavPlantNavigation(createPlant)

    /**
     * These actions take no arguments, so ActionOnlyNavDirections supplies an empty Bundle.
     */
    fun actionWelcomeFragmentToLogoutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcome_fragment_to_logout_fragment)

    fun actionWelcomeFragmentToNavDevicesDfu(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcome_fragment_to_nav_devices_dfu)

    fun actionWelcomeFragmentToNavGatewayAssociation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcome_fragment_to_nav_gateway_association)
  }
}
