/*
 * Builds the navigation actions that leave the wireless node result screen. Each factory returns a
 * NavDirections whose actionId selects the graph action and whose arguments Bundle holds values
 * under the keys the destination reads. Two actions are private local classes. The pop action is
 * handed to NavVerifyPlantDirections, so its id and bundle come from there.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavVerifyPlantDirections
import com.talraren.p406.R

/**
 * The constructor is private, so callers use only the companion factories.
 */
class VerifyWirelessNodeResultFragmentDirections private constructor() {
  private data class ActionVerifyResultWirelessNodeFragmentToVerifyPlantFragment(
    val isModify: Boolean,
    val isFromHome: Boolean = false,
    val isVerifyFromHome: Boolean = false,
    val gatewayCount: Int = 0
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_verify_result_wireless_node_fragment_to_verify_plant_fragment

    /**
     * A getter, so each access builds a new Bundle, and all four keys are written even when they
     * keep their defaults.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putBoolean("isModify", this.isModify)
        result.putBoolean("isFromHome", this.isFromHome)
        result.putBoolean("isVerifyFromHome", this.isVerifyFromHome)
        // With the defaults the destination receives gatewayCount 0 and both home flags false.
        result.putInt("gatewayCount", this.gatewayCount)
        return result
      }
  }

  private data class ActionVerifyResultWirelessNodeFragmentToVerifyPlantHelperH016Fragment(
    val interfaceContactHasErrorFw: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_verify_result_wireless_node_fragment_to_verifyPlantHelperH016Fragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The only key this destination receives.
        result.putBoolean("interfaceContactHasErrorFw", this.interfaceContactHasErrorFw)
        return result
      }
  }

  companion object {
    /**
     * Defaults mirror the data class. Calling it with only true gives isModify=true,
     * isFromHome=false, isVerifyFromHome=false and gatewayCount=0.
     */
    fun actionVerifyResultWirelessNodeFragmentToVerifyPlantFragment(
      isModify: Boolean,
      isFromHome: Boolean = false,
      isVerifyFromHome: Boolean = false,
      gatewayCount: Int = 0
    ): NavDirections =
        ActionVerifyResultWirelessNodeFragmentToVerifyPlantFragment(isModify, isFromHome,
            isVerifyFromHome, gatewayCount)

    fun actionVerifyResultWirelessNodeFragmentToVerifyPlantHelperH016Fragment(
      interfaceContactHasErrorFw: Boolean
    ): NavDirections =
        ActionVerifyResultWirelessNodeFragmentToVerifyPlantHelperH016Fragment(interfaceContactHasErrorFw)

    /**
     * Same parameters as the first action but no local class; the call and its defaults pass
     * through unchanged to the shared graph's pop action.
     */
    fun actionVerifyPlantPop(
      isModify: Boolean,
      isFromHome: Boolean = false,
      isVerifyFromHome: Boolean = false,
      gatewayCount: Int = 0
    ): NavDirections =
        NavVerifyPlantDirections.actionVerifyPlantPop(isModify, isFromHome, isVerifyFromHome,
            gatewayCount)
  }
}
