/*
 * Builds the navigation actions that leave the plant list screen. Most factories wrap a bare
 * action id in ActionOnlyNavDirections with no arguments. The time-zone action carries four values
 * and packs them into a Bundle when read. The pop action is forwarded to NavPlantDirections, and
 * the private constructor leaves the companion factories as the only entry point.
 */
package com.talraren.p406.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavPlantDirections
import com.talraren.p406.R

/** Directions for [PlantsListFragment]. */
class PlantsListFragmentDirections private constructor() {

    companion object {

        fun actionPlantListFragmentToPlantsNameFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_plantListFragment_to_plantsNameFragment)

        fun actionPlantListFragmentToNavHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_plant_list_fragment_to_nav_home)

        fun actionPlantListFragmentToNavOptions(): NavDirections =
            ActionOnlyNavDirections(R.id.action_plant_list_fragment_to_nav_options)

        fun actionPlantListFragmentToWelcomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_plant_list_fragment_to_welcome_fragment)

        /**
         * Every parameter has a default, so a call with no arguments yields null names and both
         * flags false.
         */
        fun actionPlantListFragmentToTimeZoneFragment(
            plantName: String? = null,
            idPlant: String? = null,
            isFromHome: Boolean = false,
            isFromRecovery: Boolean = false,
        ): NavDirections = ActionPlantListFragmentToTimeZoneFragment(
            plantName = plantName,
            idPlant = idPlant,
            isFromHome = isFromHome,
            isFromRecovery = isFromRecovery,
        )

        /** Delega a [NavPlantDirections.actionNavPlantsPop]. */
        fun actionNavPlantsPop(idPlant: String): NavDirections =
            NavPlantDirections.actionNavPlantsPop(idPlant)
    }

    /**
     * Being a private data class, two instances with equal arguments compare equal, and only the
     * factory above can create one.
     */
    private data class ActionPlantListFragmentToTimeZoneFragment(
        val plantName: String? = null,
        val idPlant: String? = null,
        val isFromHome: Boolean = false,
        val isFromRecovery: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_plant_list_fragment_to_timeZoneFragment

        /**
         * The getter builds a fresh Bundle on each read, so changes to a returned Bundle never
         * reach the action.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // A null plantName or idPlant is still written under its key, as a null value.
                putString("plantName", plantName)
                putString("idPlant", idPlant)
                putBoolean("isFromHome", isFromHome)
                putBoolean("isFromRecovery", isFromRecovery)
            }
    }
}
