/*
 * Builds the navigation actions that lead away from the gateway Wi-Fi configuration screen. Each
 * action is a NavDirections object that pairs an action ID with an argument Bundle. Callers use
 * only the companion's factory functions. These return a private data class for each route that
 * takes arguments, or an ActionOnlyNavDirections for routes without arguments. Two pop actions are
 * handed off to NavGatewayDirections.
 */
package com.talraren.p406.wizard.gateway

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavGatewayDirections
import com.talraren.p406.R

/**
 * The constructor is private, so no instance is ever made; all access goes through the companion
 * object.
 */
class GatewayWifiConfigurationFragmentDirections private constructor() {
  private data class ActionGatewayWifiConfigurationFragmentToGatewaySecondStepFragment(
    val isFromHome: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_gateway_wifi_configuration_fragment_to_gateway_second_step_fragment

    /**
     * A fresh Bundle is built on every read of this property. The string keys must match the
     * argument names that the destination reads, whatever the Kotlin property is called.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        return result
      }
  }

  private data class ActionGatewayWifiConfigurationFragmentToWifiPasswordFragment(
    val ssid: String,
    val isFromHome: Boolean,
    val gatewayMac: String = "gateway_mac"
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_gateway_wifi_configuration_fragment_to_wifi_password_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("ssid", this.ssid)
        result.putBoolean("isFromHome", this.isFromHome)
        // This key is snake_case, unlike the camelCase keys "ssid" and "isFromHome" that sit
        // beside it.
        result.putString("gateway_mac", this.gatewayMac)
        return result
      }
  }

  /**
   * Both flags default to false. For example, calling the factory with no arguments yields a
   * Bundle of skipSetupParams=false and isReplacement=false.
   */
  private data class ActionGatewayWifiConfigurationFragmentToGatewayRxtxConfigurationFragment(
    val skipSetupParams: Boolean = false,
    val isReplacement: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_gateway_wifi_configuration_fragment_to_gateway_rxtx_configuration_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("skipSetupParams", this.skipSetupParams)
        result.putBoolean("isReplacement", this.isReplacement)
        return result
      }
  }

  private data class ActionGatewayWifiConfigurationFragmentToGatewayWifiVerifyConnectionFragment(
    val isFromHome: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_gateway_wifi_configuration_fragment_to_gateway_wifi_verify_connection_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        return result
      }
  }

  /**
   * This route differs from the one above because skipSetupParams has no default and must be
   * given. Its action ID names the password fragment as the source.
   */
  private data class ActionGatewayWifiPasswordFragmentToGatewayRxtxConfigurationFragment(
    val skipSetupParams: Boolean,
    val isReplacement: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_gateway_wifi_password_fragment_to_gateway_rxtx_configuration_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("skipSetupParams", this.skipSetupParams)
        result.putBoolean("isReplacement", this.isReplacement)
        return result
      }
  }

  /**
   * Because the routes are data classes, two directions with the same action and arguments compare
   * equal.
   */
  companion object {
    public fun actionGatewayWifiConfigurationFragmentToGatewaySecondStepFragment(isFromHome: Boolean
        = false): NavDirections =
        ActionGatewayWifiConfigurationFragmentToGatewaySecondStepFragment(isFromHome)

    public
        fun actionGatewayWifiConfigurationFragmentToWifiPasswordFragment(ssid: String, isFromHome: Boolean, gatewayMac: String = "gateway_mac"):
        NavDirections = ActionGatewayWifiConfigurationFragmentToWifiPasswordFragment(ssid,
        isFromHome, gatewayMac)

    public
        fun actionGatewayWifiConfigurationFragmentToGatewayRxtxConfigurationFragment(skipSetupParams: Boolean
        = false, isReplacement: Boolean = false): NavDirections =
        ActionGatewayWifiConfigurationFragmentToGatewayRxtxConfigurationFragment(skipSetupParams,
        isReplacement)

    public
        fun actionGatewayWifiConfigurationFragmentToGatewayWifiVerifyConnectionFragment(isFromHome: Boolean
        = false): NavDirections =
        ActionGatewayWifiConfigurationFragmentToGatewayWifiVerifyConnectionFragment(isFromHome)

    public
        fun actionGatewayWifiPasswordFragmentToGatewayRxtxConfigurationFragment(skipSetupParams: Boolean,
        isReplacement: Boolean = false): NavDirections =
        ActionGatewayWifiPasswordFragmentToGatewayRxtxConfigurationFragment(skipSetupParams,
        isReplacement)

    /**
     * Routes with no arguments use ActionOnlyNavDirections, which carries only the action ID and
     * no arguments.
     */
    public fun actionGatewayUpdateWifiConfigurationFragmentToGatewayNoWifiFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_gateway_update_wifi_configuration_fragment_to_gatewayNoWifiFragment)

    public
        fun actionGatewayWifiConfigurationFragmentToGatewayHelperH015Fragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gateway_wifi_configuration_fragment_to_gatewayHelperH015Fragment2)

    public fun actionGatewayWifiConfigurationFragmentToNavVerifyPlant(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gateway_wifi_configuration_fragment_to_nav_verify_plant)

    /**
     * The pop actions are built by NavGatewayDirections, so their IDs and arguments are defined
     * there, not in this class.
     */
    public fun actionNavPlantsPop(): NavDirections = NavGatewayDirections.actionNavPlantsPop()

    public fun gatewayStartPop(): NavDirections = NavGatewayDirections.gatewayStartPop()
  }
}
