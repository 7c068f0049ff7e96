/*
 * Builds the NavDirections for leaving the gateway scan screen. One action is defined here and
 * goes to the time zone RxTx screen with two flags. The other three are handed off unchanged to
 * NavGatewayTimezoneDirections.
 */
package com.talraren.p406.wizard.gateway.timezone

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavGatewayTimezoneDirections
import com.talraren.p406.R

/**
 * The private constructor leaves the companion factory functions as the only way to use this
 * class.
 */
class GatewayScanFragmentDirections private constructor() {
  private data class ActionGatewayScanFragmentToGatewayTimeZoneRxTxFragment(
    val isFromHome: Boolean = false,
    val isReplacement: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_gatewayScanFragment_to_gatewayTimeZoneRxTxFragment

    /**
     * The Bundle is rebuilt on every read. It carries isFromHome and isReplacement only.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        result.putBoolean("isReplacement", this.isReplacement)
        return result
      }
  }

  companion object {
    fun actionGatewayScanFragmentToGatewayTimeZoneRxTxFragment(isFromHome: Boolean = false,
        isReplacement: Boolean = false): NavDirections =
        ActionGatewayScanFragmentToGatewayTimeZoneRxTxFragment(isFromHome, isReplacement)

    /**
     * These pass-throughs let callers on the scan screen reach graph-level actions from this one
     * class.
     */
    fun timezonePop(): NavDirections = NavGatewayTimezoneDirections.timezonePop()

    fun backToScan(): NavDirections = NavGatewayTimezoneDirections.backToScan()

    fun gatewayStartPop(): NavDirections = NavGatewayTimezoneDirections.gatewayStartPop()
  }
}
