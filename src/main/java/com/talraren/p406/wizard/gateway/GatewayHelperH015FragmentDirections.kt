/*
 * Gives the gateway helper fragment the gateway graph's two global pop actions by delegating to
 * NavGatewayDirections, and the private constructor prevents instances.
 */
package com.talraren.p406.wizard.gateway

import androidx.navigation.NavDirections
import com.talraren.p406.NavGatewayDirections

class GatewayHelperH015FragmentDirections private constructor() {
  companion object {
    fun gatewayStartPop(): NavDirections = NavGatewayDirections.gatewayStartPop()

    fun actionNavPlantsPop(): NavDirections = NavGatewayDirections.actionNavPlantsPop()
  }
}
