/*
 * Builds typed navigation directions for leaving the plant detail screen. Each companion factory
 * wraps its arguments in a private data class implementing NavDirections, which pairs a fixed
 * action id from R with a Bundle assembled from its fields. The destination reads values back
 * under the same string keys, so any key renamed here must also change where it is read.
 */
package com.talraren.p406.plantsmanagement

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.R

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
public class PlantsManagementDetailFragmentDirections private constructor() {
  public companion object {
    public fun actionPlantsManagementDetailFragmentToPlantsManagementRenameFragment(
      plantId: String,
      plantName: String,
    ): NavDirections = ActionPlantsManagementDetailFragmentToPlantsManagementRenameFragment(
        plantId,
        plantName
    )

    public fun actionPlantsManagementDetailFragmentToPlantsManagementConfirmDeleteFragment(
      plantId: String,
      plantName: String,
    ): NavDirections = ActionPlantsManagementDetailFragmentToPlantsManagementConfirmDeleteFragment(
        plantId,
        plantName
    )

    public fun actionPlantsManagementDetailFragmentSelf(plantId: String, plantName: String):
        NavDirections = ActionPlantsManagementDetailFragmentSelf(plantId, plantName)

    /**
     * Every parameter has a default, so a call with no arguments yields null name and id and both
     * flags false. The id key here is "idPlant", not the "plantId" used by the other actions.
     */
    public fun actionPlantsManagementDetailFragmentToTimeZoneFragment(
      plantName: String? = null,
      idPlant: String? = null,
      isFromHome: Boolean = false,
      isFromRecovery: Boolean = false,
    ): NavDirections = ActionPlantsManagementDetailFragmentToTimeZoneFragment(
        plantName, idPlant, isFromHome, isFromRecovery
    )
  }

  /**
   * Being a data class gives value equality, so two directions with the same id and name compare
   * equal.
   */
  private data class ActionPlantsManagementDetailFragmentToPlantsManagementRenameFragment(
    val plantId: String,
    val plantName: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_plantsManagementDetailFragment_to_plantsManagementRenameFragment

    public override val arguments: Bundle
      get() {
        // The getter builds a new Bundle on every read, so changing one returned Bundle does not
        // affect later reads.
        val result = Bundle()
        result.putString("plantId", this.plantId)
        result.putString("plantName", this.plantName)
        return result
      }
  }

  private data class ActionPlantsManagementDetailFragmentToPlantsManagementConfirmDeleteFragment(
    val plantId: String,
    val plantName: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_plantsManagementDetailFragment_to_plantsManagementConfirmDeleteFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("plantId", this.plantId)
        result.putString("plantName", this.plantName)
        return result
      }
  }

  private data class ActionPlantsManagementDetailFragmentSelf(
    val plantId: String,
    val plantName: String,
  ) : NavDirections {
    /**
     * This action leads back to the detail screen itself, carrying a new plant id and name.
     */
    public override val actionId: Int = R.id.action_plantsManagementDetailFragment_self

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("plantId", this.plantId)
        result.putString("plantName", this.plantName)
        return result
      }
  }

  private data class ActionPlantsManagementDetailFragmentToTimeZoneFragment(
    val plantName: String? = null,
    val idPlant: String? = null,
    val isFromHome: Boolean = false,
    val isFromRecovery: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_plantsManagementDetailFragment_to_timeZoneFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString accepts null, so an absent name is stored under the key as null rather than
        // left out.
        result.putString("plantName", this.plantName)
        result.putString("idPlant", this.idPlant)
        result.putBoolean("isFromHome", this.isFromHome)
        result.putBoolean("isFromRecovery", this.isFromRecovery)
        return result
      }
  }
}
