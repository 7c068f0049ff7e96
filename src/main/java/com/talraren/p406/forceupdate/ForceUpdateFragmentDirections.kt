/*
 * Builds the navigation directions for leaving the force-update screen: a plain pop action, and an
 * action to the plant destination that carries a loadLastPlant flag. The private constructor
 * leaves the companion functions as the only way to get them.
 */
package com.talraren.p406.forceupdate

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.R

class ForceUpdateFragmentDirections private constructor() {
  private data class ActionForceUpdateFragmentToNavPlant(
    val loadLastPlant: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_force_update_fragment_to_nav_plant

    /**
     * A new Bundle is built on every read, so callers never share one instance.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("loadLastPlant", this.loadLastPlant)
      return result
    }
  }

  companion object {
    fun forceUpdateFragmentPop(): NavDirections = ActionOnlyNavDirections(R.id.force_update_fragment_pop)

    fun actionForceUpdateFragmentToNavPlant(loadLastPlant: Boolean = true): NavDirections = ActionForceUpdateFragmentToNavPlant(loadLastPlant)
  }
}
