/*
 * Builds the navigation action from the delete-confirmation screen to the deletion-completed
 * screen, carrying whether the plant list is now empty; the private constructor leaves the
 * companion factory as the only way to obtain it.
 */
package com.talraren.p406.plantsmanagement

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.R

public class PlantsManagementConfirmDeleteFragmentDirections private constructor() {
  private data class
      ActionPlantsManagementConfirmDeleteFragmentToPlantsManagementDeletionCompletedFragment(val isPlantListEmpty: Boolean
      = false) : NavDirections {
    override val actionId: Int = R.id.action_plantsManagementConfirmDeleteFragment_to_plantsManagementDeletionCompletedFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The key must match what fromBundle reads, or the destination falls back to false.
      result.putBoolean("isPlantListEmpty", this.isPlantListEmpty)
      return result
    }
  }

  public companion object {
    public fun
        actionPlantsManagementConfirmDeleteFragmentToPlantsManagementDeletionCompletedFragment(isPlantListEmpty:
        Boolean = false): NavDirections {
      return ActionPlantsManagementConfirmDeleteFragmentToPlantsManagementDeletionCompletedFragment(isPlantListEmpty)
    }
  }
}
