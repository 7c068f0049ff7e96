/*
 * Gathers graph-wide NavDirections. Three of them carry only an action id, while the main and
 * plants actions each carry one Boolean argument that defaults to true. Their classes are private,
 * so callers reach them only as NavDirections through the companion functions.
 */
package com.talraren.p406

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class NavGraphXmlDirections private constructor() {
  /**
   * Being a data class, two instances with the same reset value are equal, and each read of
   * arguments builds a new Bundle.
   */
  private data class ActionGlobalMain(
    public val reset: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_main

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("reset", this.reset)
        return result
      }
  }

  private data class ActionGlobalPlants(
    public val unlock: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_plants

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("unlock", this.unlock)
        return result
      }
  }

  public companion object {
    public fun actionGlobalHome(): NavDirections = ActionOnlyNavDirections(R.id.action_global_home)

    /**
     * Calling it with no argument sends "unlock" = true in the Bundle.
     */
    public fun actionGlobalPlants(unlock: Boolean = true): NavDirections = ActionGlobalPlants(unlock)

    public fun actionOptionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_options_fragment)

    public fun actionGlobalMain(reset: Boolean = true): NavDirections = ActionGlobalMain(reset)

    public fun actionGlobalPlantsManagement(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_plants_management)
  }
}
