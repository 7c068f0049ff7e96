/*
 * Builds the navigation actions that leave the association screen, and the private constructor
 * leaves only the companion factories for doing so. The pop action carries no arguments. The list
 * action writes isGatewayConfigured into its bundle, which is false by default, and both of the
 * fragment's calls use that default.
 */
package com.talraren.p406.wizard.devices.videophone.provisioning

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.R

class PiAssociationFragmentDirections private constructor() {
  private data class ActionPiProvisioningFragmentToPiListFragment(
    val isGatewayConfigured: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_pi_provisioning_fragment_to_piListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isGatewayConfigured", this.isGatewayConfigured)
        return result
      }
  }

  companion object {
    fun actionPiProvisioningFragmentPop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pi_provisioning_fragment_pop)

    fun actionPiProvisioningFragmentToPiListFragment(isGatewayConfigured: Boolean = false):
        NavDirections = ActionPiProvisioningFragmentToPiListFragment(isGatewayConfigured)
  }
}
