/*
 * Builds the navigation actions that leave the plant list screen. One carries a plant id and name
 * to the detail screen, and the other re-enters the list screen through its self action. The
 * constructor is private, so callers use only the companion factories.
 */
package com.talraren.p406.plantsmanagement

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.R

class PlantsManagementListFragmentDirections private constructor() {

    /**
     * A new Bundle is built on every read of arguments. Because this is a data class, two actions
     * with equal id and name compare equal.
     */
    private data class ActionPlantsManagementListFragmentToPlantsManagementDetailFragment(val plantId: String, val plantName: String) : NavDirections {
        override val actionId: Int = R.id.action_plantsManagementListFragment_to_plantsManagementDetailFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("plantId", this.plantId)
            result.putString("plantName", this.plantName)
            return result
        }
    }

    companion object {
        fun actionPlantsManagementListFragmentToPlantsManagementDetailFragment(plantId: String, plantName: String): NavDirections =
                ActionPlantsManagementListFragmentToPlantsManagementDetailFragment(plantId, plantName)

        /**
         * This action has no arguments, so only its action id is passed.
         */
        fun actionPlantsManagementListFragmentSelf(): NavDirections =
                ActionOnlyNavDirections(R.id.action_plantsManagementListFragment_self)
    }
}
