/*
 * Builds the navigation directions used when leaving the programming detail screen. One action
 * goes to the selection screen with no arguments. The other goes to the helper screen and carries
 * a boolean flag. The companion functions are the only way to get these objects, because the outer
 * constructor is private.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.programming.detailprogram

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.R

class ThermoregulationProgrammingDetailFragmentDirections private constructor() {
  private data class ActionThermoregulationProgrammingDetailFragmentToThermoregulationHelperFragment(
    val fromDetail: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_thermoregulationProgrammingDetailFragment_to_thermoregulationHelperFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on every read of arguments, and it holds only the flag under the
        // key fromDetail.
        result.putBoolean("fromDetail", this.fromDetail)
        return result
      }
  }

  companion object {
    public fun
        actionThermoregulationProgrammingDetailFragmentToThermoregulationProgrammingSelectionFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_thermoregulationProgrammingDetailFragment_to_thermoregulationProgrammingSelectionFragment)

    public fun actionThermoregulationProgrammingDetailFragmentToThermoregulationHelperFragment(fromDetail: Boolean): NavDirections = ActionThermoregulationProgrammingDetailFragmentToThermoregulationHelperFragment(fromDetail)
  }
}
