/*
 * Builds the navigation actions the login screen can take, as NavDirections objects that carry an
 * action id and an argument bundle. Only the move to the plants list has its own argument class.
 * The force-update move uses a plain action, and the global actions pass through to the graph-wide
 * directions.
 */
package com.talraren.p406.login

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.talraren.p406.NavGraphXmlDirections
import com.talraren.p406.R

/**
 * Never instantiated; callers use only the companion functions.
 */
class LoginFragmentDirections private constructor() {
  private data class ActionLoginFragmentToNavPlants(
    val loadLastPlant: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_login_fragment_to_nav_plants

    /**
     * A new bundle is built on each read, and its key must match the argument name the destination
     * reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("loadLastPlant", this.loadLastPlant)
      return result
    }
  }

  companion object {
    fun actionLoginFragmentToNavPlants(loadLastPlant: Boolean = true): NavDirections =
        ActionLoginFragmentToNavPlants(loadLastPlant)

    fun actionLoginFragmentToNavForceUpdate(): NavDirections =
        ActionOnlyNavDirections(R.id.action_login_fragment_to_nav_force_update)

    fun actionGlobalHome(): NavDirections = NavGraphXmlDirections.actionGlobalHome()

    fun actionGlobalPlants(unlock: Boolean = true): NavDirections =
        NavGraphXmlDirections.actionGlobalPlants(unlock)

    fun actionOptionsFragment(): NavDirections = NavGraphXmlDirections.actionOptionsFragment()

    fun actionGlobalMain(reset: Boolean = true): NavDirections =
        NavGraphXmlDirections.actionGlobalMain(reset)

    fun actionGlobalPlantsManagement(): NavDirections =
        NavGraphXmlDirections.actionGlobalPlantsManagement()
  }
}
