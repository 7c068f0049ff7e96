/*
 * Builds the NavDirections for the two actions leaving the week-program screen: one to the helper
 * screen carrying a fromDetail flag, and one to the detail screen with no arguments. The private
 * constructor leaves the companion factories as the only way to get them.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.programming.weekprogram

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.talraren.p406.R

class ThermoregulationProgrammingFragmentDirections private constructor() {
  private data class ActionThermoregulationProgrammingFragmentToThermoregulationHelperFragment(
    val fromDetail: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_thermoregulationProgrammingFragment_to_thermoregulationHelperFragment

    /**
     * Each read of this getter builds a fresh Bundle that holds only the fromDetail boolean.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("fromDetail", this.fromDetail)
      return result
    }
  }

  companion object {
    fun actionThermoregulationProgrammingFragmentToThermoregulationHelperFragment(fromDetail: Boolean):
        NavDirections = ActionThermoregulationProgrammingFragmentToThermoregulationHelperFragment(fromDetail)

    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument bundle.
     */
    fun
        actionThermoregulationProgrammingFragmentToThermoregulationProgrammingDetailFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_thermoregulationProgrammingFragment_to_thermoregulationProgrammingDetailFragment)
  }
}
