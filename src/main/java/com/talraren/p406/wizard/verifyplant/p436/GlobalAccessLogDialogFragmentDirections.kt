/*
 * Builds the navigation requests that lead to the verify-plant screen. There are two routes: a
 * global action defined here, or a pop action handled by NavVerifyPlantDirections. Callers use
 * only the companion functions, since the constructor is private. The private data class puts its
 * four values in a Bundle under fixed keys, so the destination must read the same names and types.
 */
package com.talraren.p406.wizard.verifyplant.p436

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.R

public class GlobalAccessLogDialogFragmentDirections private constructor() {
  /**
   * As a data class, two requests built with the same four values compare equal.
   */
  private data class ActionGlobalAccessLogDialogToVerifyPlantFragment(
    public val isModify: Boolean,
    public val isFromHome: Boolean = false,
    public val isVerifyFromHome: Boolean = false,
    public val gatewayCount: Int = 0,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_global_access_log_dialog_to_verify_plant_fragment

    /**
     * A new Bundle is built on every read. For example, isModify = true with all defaults gives
     * isModify = true, isFromHome = false, isVerifyFromHome = false and gatewayCount = 0.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putBoolean("isModify", this.isModify)
        result.putBoolean("isFromHome", this.isFromHome)
        result.putBoolean("isVerifyFromHome", this.isVerifyFromHome)
        result.putInt("gatewayCount", this.gatewayCount)
        return result
      }
  }

  public companion object {
    public fun actionGlobalAccessLogDialogToVerifyPlantFragment(
      isModify: Boolean,
      isFromHome: Boolean = false,
      isVerifyFromHome: Boolean = false,
      gatewayCount: Int = 0,
    ): NavDirections = ActionGlobalAccessLogDialogToVerifyPlantFragment(
      isModify,
      isFromHome,
      isVerifyFromHome,
      gatewayCount
    )

    /**
     * Takes the same parameters and defaults as the global action, but passes them to
     * NavVerifyPlantDirections instead of building a request here.
     */
    public fun actionVerifyPlantPop(
      isModify: Boolean,
      isFromHome: Boolean = false,
      isVerifyFromHome: Boolean = false,
      gatewayCount: Int = 0,
    ): NavDirections =
        com.talraren.p406.NavVerifyPlantDirections.actionVerifyPlantPop(isModify, isFromHome,
        isVerifyFromHome, gatewayCount)
  }
}
