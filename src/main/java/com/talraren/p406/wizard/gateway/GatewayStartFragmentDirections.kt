/*
 * Builds the NavDirections for each navigation action that leaves the gateway start screen,
 * pairing an action id with the argument Bundle that its destination reads. Private data classes
 * hold the arguments, and the companion factory functions create them and return them only as
 * NavDirections. Actions with no arguments use ActionOnlyNavDirections instead. The two pop
 * actions are delegated to NavGatewayDirections. Because the classes are data classes, two
 * directions with equal arguments compare equal.
 */
package com.talraren.p406.wizard.gateway

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavGatewayDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.GaugeConfigStatus
import java.io.Serializable

/**
 * The private constructor means this class is used only through its companion functions.
 */
class GatewayStartFragmentDirections private constructor() {
  /**
   * Writes isFromHome under the same "isFromHome" key that GatewayStartFragmentArgs reads. The
   * default of false lets callers omit the argument.
   */
  private data class ActionGatewayStartFragmentToGatewayFirstStepFragment(
    val isFromHome: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_gatewayStartFragment_to_gatewayFirstStepFragment

    /**
     * A new Bundle is built on every read, so changing a returned Bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        return result
      }
  }

  private data class ActionGatewayStartFragmentToGatewaySecondStepFragment(
    val isFromHome: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_gatewayStartFragment_to_gatewaySecondStepFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        return result
      }
  }

  /**
   * Unlike the first-step and second-step actions, isFromHome has no default here, so the factory
   * requires it.
   */
  private data class ActionGatewayStartFragmentToNavGatewayUpdate(
    val isFromHome: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_gatewayStartFragment_to_nav_gateway_update

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        return result
      }
  }

  private data class ActionGatewayStartFragmentToNavGatewayWifi(
    val isFromHome: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_gatewayStartFragment_to_nav_gateway_wifi

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        return result
      }
  }

  private data class ActionGatewayStartFragmentToDevicesErr130(
    val configStatus: GaugeConfigStatus
  ) : NavDirections {
    override val actionId: Int = R.id.action_gatewayStartFragment_to_devicesErr130

    /**
     * Chooses how to store the value at runtime by checking which interface GaugeConfigStatus
     * implements. Parcelable is checked first, so a type that implements both interfaces is stored
     * as Parcelable. A Kotlin enum takes the Serializable branch. If the type implements neither,
     * the exception is thrown when arguments is read, not when the object is built.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GaugeConfigStatus::class.java)) {
          result.putParcelable("configStatus", this.configStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GaugeConfigStatus::class.java)) {
          result.putSerializable("configStatus", this.configStatus as Serializable)
        } else {
          throw UnsupportedOperationException(GaugeConfigStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This action also requires isFromHome, with no default.
   */
  private data class
      ActionGatewayStartFragmentToGatewayConfirmSubstitutionFragment(
    val isFromHome: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_gatewayStartFragment_to_gatewayConfirmSubstitutionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        return result
      }
  }

  /**
   * These factory functions are the public entry points. Each one returns a NavDirections that can
   * be passed to a NavController to perform the action.
   */
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and supplies an empty argument Bundle.
     */
    fun actionGatewayStartFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gateway_start_fragment_to_home_fragment)

    fun actionGatewayStartFragmentToGatewayFirstStepFragment(isFromHome: Boolean = false):
        NavDirections = ActionGatewayStartFragmentToGatewayFirstStepFragment(isFromHome)

    fun actionGatewayStartFragmentToGatewaySecondStepFragment(isFromHome: Boolean = false):
        NavDirections = ActionGatewayStartFragmentToGatewaySecondStepFragment(isFromHome)

    fun actionGatewayStartFragmentToNavGatewayUpdate(isFromHome: Boolean): NavDirections =
        ActionGatewayStartFragmentToNavGatewayUpdate(isFromHome)

    fun actionGatewayStartFragmentToNavGatewayWifi(isFromHome: Boolean): NavDirections =
        ActionGatewayStartFragmentToNavGatewayWifi(isFromHome)

    /**
     * The upgrade and appearance actions pass no arguments.
     */
    fun actionGatewayStartFragmentToNavGatewayUpgrade(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gatewayStartFragment_to_nav_gateway_upgrade)

    fun actionGatewayStartFragmentToNavGatewayAppearance(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gatewayStartFragment_to_nav_gateway_appearance)

    fun actionGatewayStartFragmentToDevicesErr130(configStatus: GaugeConfigStatus):
        NavDirections = ActionGatewayStartFragmentToDevicesErr130(configStatus)

    fun
        actionGatewayStartFragmentToGatewayConfirmSubstitutionFragment(isFromHome: Boolean):
        NavDirections =
        ActionGatewayStartFragmentToGatewayConfirmSubstitutionFragment(isFromHome)

    /**
     * Delegates to NavGatewayDirections, so the action ids and arguments for both pop actions are
     * defined there.
     */
    fun actionNavPlantsPop(): NavDirections = NavGatewayDirections.actionNavPlantsPop()

    fun gatewayStartPop(): NavDirections = NavGatewayDirections.gatewayStartPop()
  }
}
