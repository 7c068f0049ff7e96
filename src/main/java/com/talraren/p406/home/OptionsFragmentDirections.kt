/*
 * Builds the navigation actions available from the options screen. Most are argument-free
 * ActionOnlyNavDirections, while the plant-navigation action carries a createPlant flag in a
 * Bundle, and actionNavPlantsPop forwards to NavPlantDirections. The private constructor leaves
 * the companion factories as the only way in.
 */
package com.talraren.p406.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavPlantDirections
import com.talraren.p406.R

class OptionsFragmentDirections private constructor() {
    /**
     * As a data class, two actions with the same flag compare equal. The argument Bundle is built
     * fresh each time it is read.
     */
    private data class ActionOptionsFragmentToNavPlantNavigation(
        val createPlant: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_options_fragment_to_nav_plant_navigation

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The flag is stored under "createPlant", and the options screen's new-plant
                // button passes true.
                result.putBoolean("createPlant", this.createPlant)
                return result
            }
    }

    companion object {
        fun actionOptionsFragmentToNavPlantNavigation(createPlant: Boolean): NavDirections =
            ActionOptionsFragmentToNavPlantNavigation(createPlant)

        fun actionOptionsFragmentToLogoutFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_options_fragment_to_logout_fragment)

        fun actionOptionsFragmentToNavDevicesDfu(): NavDirections =
            ActionOnlyNavDirections(R.id.action_options_fragment_to_nav_devices_dfu)

        fun actionWelcomeFragmentToNavGatewayAssociation(): NavDirections =
            ActionOnlyNavDirections(R.id.action_welcome_fragment_to_nav_gateway_association)

        fun actionOptionsFragmentToNavPlantsManagement(): NavDirections =
            ActionOnlyNavDirections(R.id.action_options_fragment_to_nav_plants_management)

        fun actionNavPlantsPop(idPlant: String): NavDirections = NavPlantDirections.actionNavPlantsPop(idPlant)
    }
}
