/*
 * Supplies the single pop action, without arguments, for the crono accessories navigation graph.
 */
package com.talraren.p406

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavCronoAccessoriesDirections private constructor() {
  companion object {
    fun actionCronoAccessoryPop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_crono_accessory_pop)
  }
}
