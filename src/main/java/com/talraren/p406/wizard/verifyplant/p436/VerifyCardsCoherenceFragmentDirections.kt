/*
 * Builds the navigation requests that leave the cards-coherence screen. One opens the operation
 * dialog for a chosen device. The other passes the verify-plant pop action on to
 * NavVerifyPlantDirections. The private data class puts the device's id, name and ambient name in
 * a Bundle under keys the dialog must read with matching names and types.
 */
package com.talraren.p406.wizard.verifyplant.p436

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.R

public class VerifyCardsCoherenceFragmentDirections private constructor() {
  private data class
      ActionVerifyCardsCoherenceFragmentToVerifyCardsCoherenceOperationDialogFragment(
    public val deviceId: Long,
    public val deviceName: String,
    public val ambientName: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_verify_cards_coherence_fragment_to_verify_cards_coherence_operation_dialog_fragment

    // Rebuilt on every read. Both strings are non-null by type, so the dialog always receives
    // non-null values; for example, deviceId 7 with name "A" and ambient "B" gives those three
    // entries.
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        result.putString("deviceName", this.deviceName)
        result.putString("ambientName", this.ambientName)
        return result
      }
  }

  public companion object {
    public fun actionVerifyCardsCoherenceFragmentToVerifyCardsCoherenceOperationDialogFragment(
      deviceId: Long,
      deviceName: String,
      ambientName: String,
    ): NavDirections =
        ActionVerifyCardsCoherenceFragmentToVerifyCardsCoherenceOperationDialogFragment(deviceId,
        deviceName, ambientName)

    /**
     * Same parameters and defaults as the pop action in GlobalAccessLogDialogFragmentDirections,
     * and both call the same NavVerifyPlantDirections function.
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
