/*
 * Builds the navigation actions that leave the gateway third step: the Wi-Fi configuration action
 * packs a home flag, ssid and password into a Bundle, while the two pop actions are delegated to
 * the shared gateway graph directions.
 */
package com.talraren.p406.wizard.gateway

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavGatewayDirections
import com.talraren.p406.R

/**
 * The private constructor means the class is never instantiated, so callers go only through the
 * companion factories.
 */
class GatewayThirdStepFragmentDirections private constructor() {
  private data class ActionGatewayThirdStepFragmentToGatewayWifiConfiguration(
    val isFromHome: Boolean,
    val ssid: String = "value_ssid",
    val password: String = "value_password"
  ) : NavDirections {
    override val actionId: Int = R.id.action_gatewayThirdStepFragment_to_gatewayWifiConfiguration

    /**
     * A new Bundle is built on every read, and its keys must match the argument names the
     * destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        result.putString("ssid", this.ssid)
        result.putString("password", this.password)
        return result
      }
  }

  companion object {
    /**
     * If the caller leaves out ssid or password, the action falls back to the default strings.
     */
    fun actionGatewayThirdStepFragmentToGatewayWifiConfiguration(
      isFromHome: Boolean,
      ssid: String = "value_ssid",
      password: String = "value_password"
    ): NavDirections = ActionGatewayThirdStepFragmentToGatewayWifiConfiguration(isFromHome, ssid,
        password)

    fun gatewayStartPop(): NavDirections = NavGatewayDirections.gatewayStartPop()

    fun actionNavPlantsPop(): NavDirections = NavGatewayDirections.actionNavPlantsPop()
  }
}
