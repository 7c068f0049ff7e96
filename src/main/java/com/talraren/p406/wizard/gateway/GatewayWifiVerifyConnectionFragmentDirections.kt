/*
 * Builds the navigation requests that leave the gateway Wi-Fi verification screen. Each private
 * data class implements NavDirections by pairing one fixed action id with its arguments. The
 * arguments are packed into a Bundle when read. Callers can only obtain these classes through the
 * companion's factory functions. The two pop actions are handed over unchanged to
 * NavGatewayDirections.
 */
package com.talraren.p406.wizard.gateway

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavGatewayDirections
import com.talraren.p406.R

/**
 * The private constructor blocks instances, so every request comes from the companion functions.
 */
class GatewayWifiVerifyConnectionFragmentDirections private constructor() {
  private data class ActionGatewayWifiVerifyToGatewayWifiConfigurationFragment(
    val ssid: String = "value_ssid",
    val password: String = "value_password",
    val isFromHome: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_gateway_wifi_verify_to_gateway_wifi_configuration_fragment

    /**
     * A new Bundle is built on each read, so changing one returned Bundle never affects later
     * reads or the stored fields.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("ssid", this@ActionGatewayWifiVerifyToGatewayWifiConfigurationFragment.ssid)
        result.putString("password", this@ActionGatewayWifiVerifyToGatewayWifiConfigurationFragment.password)
        result.putBoolean("isFromHome", this@ActionGatewayWifiVerifyToGatewayWifiConfigurationFragment.isFromHome)
        return result
      }
  }

  /**
   * Carries only isFromHome, and its action id leads from a second-step screen to a third-step
   * screen.
   */
  private data class ActionGatewaySecondStepFragmentToRemoveToGatewayThirdStepFragment(
    val isFromHome: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_gatewaySecondStepFragmentToRemove_to_gatewayThirdStepFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromHome", this@ActionGatewaySecondStepFragmentToRemoveToGatewayThirdStepFragment.isFromHome)
        return result
      }
  }

  private data class ActionGatewayWifiVerifyConnectionFragmentToGatewayRxtxConfigurationFragment(
    val skipSetupParams: Boolean = false,
    val isReplacement: Boolean = false,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_gateway_wifi_verify_connection_fragment_to_gateway_rxtx_configuration_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("skipSetupParams", this@ActionGatewayWifiVerifyConnectionFragmentToGatewayRxtxConfigurationFragment.skipSetupParams)
        result.putBoolean("isReplacement", this@ActionGatewayWifiVerifyConnectionFragmentToGatewayRxtxConfigurationFragment.isReplacement)
        return result
      }
  }

  companion object {
    /**
     * These return whatever NavGatewayDirections produces, adding no arguments of their own.
     */
    fun actionNavPlantsPop(): NavDirections = NavGatewayDirections.actionNavPlantsPop()

    fun gatewayStartPop(): NavDirections = NavGatewayDirections.gatewayStartPop()

    fun actionGatewaySecondStepFragmentToRemoveToGatewayThirdStepFragment(isFromHome: Boolean = false):
        NavDirections = ActionGatewaySecondStepFragmentToRemoveToGatewayThirdStepFragment(isFromHome)

    /**
     * Calling this with no arguments yields a Bundle with ssid "value_ssid", password
     * "value_password" and isFromHome false.
     */
    fun actionGatewayWifiVerifyToGatewayWifiConfigurationFragment(
      ssid: String = "value_ssid",
      password: String = "value_password",
      isFromHome: Boolean = false,
    ): NavDirections = ActionGatewayWifiVerifyToGatewayWifiConfigurationFragment(
        ssid,
        password, isFromHome)

    /**
     * Both flags default to false, so a bare call puts skipSetupParams=false and
     * isReplacement=false in the Bundle.
     */
    fun actionGatewayWifiVerifyConnectionFragmentToGatewayRxtxConfigurationFragment(skipSetupParams: Boolean = false,
        isReplacement: Boolean = false): NavDirections =
        ActionGatewayWifiVerifyConnectionFragmentToGatewayRxtxConfigurationFragment(skipSetupParams, isReplacement)
  }
}
