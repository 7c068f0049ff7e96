/*
 * Builds the navigation actions that leave the upgrade flow's second gateway step. One action goes
 * to the RX/TX configuration fragment with two boolean arguments; the other pops the upgrade graph
 * by delegating to its directions. The private constructor leaves the companion factories as the
 * only entry points.
 */
package com.talraren.p406.wizard.gateway.upgrade

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavGatewayUpgradeDirections
import com.talraren.p406.R

class GatewaySecondStepFragmentDirections private constructor() {
  /**
   * Kept private so callers only see NavDirections; being a data class, two actions with equal
   * flags compare equal.
   */
  private data class ActionUpgradeGatewaySecondStepFragmentToGatewayRxTxConfigurationFragment(
    public val isSynchGw: Boolean,
    public val skipSetupParams: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_upgrade_gatewaySecondStepFragment_to_gatewayRxTxConfigurationFragment

    /**
     * A new Bundle is built on each read, so (true, true) always yields isSynchGw=true and
     * skipSetupParams=true under these exact keys.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isSynchGw", this.isSynchGw)
        result.putBoolean("skipSetupParams", this.skipSetupParams)
        return result
      }
  }

  public companion object {
    public fun actionUpgradeGatewaySecondStepFragmentToGatewayRxTxConfigurationFragment(
      isSynchGw: Boolean,
      skipSetupParams: Boolean
    ): NavDirections =
        ActionUpgradeGatewaySecondStepFragmentToGatewayRxTxConfigurationFragment(isSynchGw,
        skipSetupParams)

    public fun actionGatewayUpgradePop(): NavDirections = NavGatewayUpgradeDirections.actionGatewayUpgradePop()
  }
}
