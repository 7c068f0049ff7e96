/*
 * Builds the navigation action from the summary screen to the home screen and puts the plant id in
 * its arguments under "plantId". Only the companion factory creates these actions, because the
 * outer constructor is private.
 */
package com.talraren.p406.wizard.registrationproduct.endSummary

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.R

class RegistrationSummaryFragmentDirections private constructor() {
  private data class ActionRegistrationSummaryFragmentToHomeFragment(
    val plantId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_registration_summary_fragment_to_home_fragment

    /**
     * Each read builds a new Bundle from plantId.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("plantId", this.plantId)
        return result
      }
  }

  companion object {
    fun actionRegistrationSummaryFragmentToHomeFragment(plantId: String): NavDirections =
        ActionRegistrationSummaryFragmentToHomeFragment(plantId)
  }
}
