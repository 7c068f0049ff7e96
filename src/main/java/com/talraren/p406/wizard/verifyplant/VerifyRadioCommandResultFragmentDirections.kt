/*
 * Builds the NavDirections values that carry the verify radio command result screen to its next
 * destinations. The companion functions take typed arguments and wrap them in private data
 * classes. Each class pairs a fixed action id with a Bundle built from its fields. The pop action
 * is handed on to NavVerifyPlantDirections rather than built here.
 */
package com.talraren.p406.wizard.verifyplant

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavVerifyPlantDirections
import com.talraren.p406.R

/**
 * The constructor is private, so the class is never instantiated and only its companion functions
 * are used.
 */
class VerifyRadioCommandResultFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same four values compare equal.
   */
  private data class ActionVerifyResultRadioCommandFragmentToVerifyPlantFragment(
    public val isModify: Boolean,
    public val isFromHome: Boolean = false,
    public val isVerifyFromHome: Boolean = false,
    public val gatewayCount: Int = 0,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_verify_result_radio_command_fragment_to_verify_plant_fragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // A fresh Bundle is built on every read of arguments, so changing it does not affect later
        // reads.
        val result = Bundle()
        // The string keys are the names the arguments are read back under, so renaming one breaks
        // that lookup.
        result.putBoolean("isModify", this.isModify)
        result.putBoolean("isFromHome", this.isFromHome)
        result.putBoolean("isVerifyFromHome", this.isVerifyFromHome)
        // Defaults fill unset values, e.g. passing only isModify = true gives isFromHome false,
        // isVerifyFromHome false and gatewayCount 0.
        result.putInt("gatewayCount", this.gatewayCount)
        return result
      }
  }

  /**
   * Only isModify travels with this action.
   */
  private data class ActionVerifyResultRadioCommandFragmentToVerifyRadioUserInteractionCommandFragment(
    public val isModify: Boolean,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_verify_result_radio_command_fragment_to_verify_radio_user_interaction_command_fragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putBoolean("isModify", this.isModify)
        return result
      }
  }

  /**
   * Carries just isModify, like the user interaction action.
   */
  private data class ActionVerifyResultRadioCommandFragmentToVerifyPlantHelperH017Fragment(
    public val isModify: Boolean,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_verify_result_radio_command_fragment_to_verifyPlantHelperH017Fragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putBoolean("isModify", this.isModify)
        return result
      }
  }

  public companion object {
    public fun actionVerifyResultRadioCommandFragmentToVerifyPlantFragment(
      isModify: Boolean,
      isFromHome: Boolean = false,
      isVerifyFromHome: Boolean = false,
      gatewayCount: Int = 0,
    ): NavDirections =
        ActionVerifyResultRadioCommandFragmentToVerifyPlantFragment(isModify,
        isFromHome, isVerifyFromHome, gatewayCount)

    public fun actionVerifyResultRadioCommandFragmentToVerifyRadioUserInteractionCommandFragment(isModify: Boolean): NavDirections = ActionVerifyResultRadioCommandFragmentToVerifyRadioUserInteractionCommandFragment(isModify)

    public fun actionVerifyResultRadioCommandFragmentToVerifyPlantHelperH017Fragment(isModify: Boolean): NavDirections = ActionVerifyResultRadioCommandFragmentToVerifyPlantHelperH017Fragment(isModify)

    /**
     * Delegates with the same four arguments and defaults, so the action id and Bundle come from
     * NavVerifyPlantDirections.
     */
    public fun actionVerifyPlantPop(
      isModify: Boolean,
      isFromHome: Boolean = false,
      isVerifyFromHome: Boolean = false,
      gatewayCount: Int = 0,
    ): NavDirections = NavVerifyPlantDirections.actionVerifyPlantPop(isModify, isFromHome,
        isVerifyFromHome, gatewayCount)
  }
}
