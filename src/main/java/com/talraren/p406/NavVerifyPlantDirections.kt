/*
 * Offers one pop action from plant verification, carrying three flags and a gateway count. Only
 * isModify is required; the other values fall back to false, false and 0.
 */
package com.talraren.p406

import android.os.Bundle
import androidx.navigation.NavDirections

class NavVerifyPlantDirections private constructor() {
  private data class ActionVerifyPlantPop(
    val isModify: Boolean,
    val isFromHome: Boolean = false,
    val isVerifyFromHome: Boolean = false,
    val gatewayCount: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_verify_plant_pop

    /**
     * Default values are written like explicit ones, so the receiver always finds all four keys
     * and cannot tell an omitted argument from one passed explicitly.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isModify", this.isModify)
        result.putBoolean("isFromHome", this.isFromHome)
        result.putBoolean("isVerifyFromHome", this.isVerifyFromHome)
        result.putInt("gatewayCount", this.gatewayCount)
        return result
      }
  }

  companion object {
    /**
     * The defaults repeat those of the data class, so callers may omit any argument after
     * isModify.
     */
    fun actionVerifyPlantPop(
      isModify: Boolean,
      isFromHome: Boolean = false,
      isVerifyFromHome: Boolean = false,
      gatewayCount: Int = 0
    ): NavDirections = ActionVerifyPlantPop(isModify, isFromHome, isVerifyFromHome, gatewayCount)
  }
}
