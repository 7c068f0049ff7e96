/*
 * Builds NavDirections for the actions leaving the main fragment. The first three are local
 * actions that carry no arguments; the rest delegate to the matching global actions in
 * NavGraphXmlDirections.
 */
package com.talraren.p406

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MainFragmentDirections private constructor() {
  companion object {
    fun actionMainFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main_fragment_to_login_fragment)

    fun actionMainFragmentToNavHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main_fragment_to_nav_home)

    fun actionMainFragmentToWelcomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main_fragment_to_welcome_fragment)

    fun actionGlobalHome(): NavDirections = NavGraphXmlDirections.actionGlobalHome()

    /**
     * unlock defaults to true and is passed through unchanged.
     */
    fun actionGlobalPlants(unlock: Boolean = true): NavDirections =
        NavGraphXmlDirections.actionGlobalPlants(unlock)

    fun actionOptionsFragment(): NavDirections = NavGraphXmlDirections.actionOptionsFragment()

    /**
     * reset defaults to true here but to false in MainFragmentArgs, so actionGlobalMain() with no
     * argument makes MainFragment cancel the workers.
     */
    fun actionGlobalMain(reset: Boolean = true): NavDirections =
        NavGraphXmlDirections.actionGlobalMain(reset)

    fun actionGlobalPlantsManagement(): NavDirections = NavGraphXmlDirections.actionGlobalPlantsManagement()
  }
}
