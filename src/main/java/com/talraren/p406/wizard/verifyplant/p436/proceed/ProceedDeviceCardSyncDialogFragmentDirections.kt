/*
 * Builds the action from the device-choice dialog to the card sync operation dialog, carrying the
 * chosen deviceId. The private data class is reachable only through the companion factory. Its
 * arguments getter packs deviceId under the same "deviceId" key that
 * CardSyncOperationDialogFragmentArgs.fromBundle requires.
 */
package com.talraren.p406.wizard.verifyplant.p436.proceed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.R

class ProceedDeviceCardSyncDialogFragmentDirections private constructor() {
  private data class ActionProceedDeviceCardSyncDialogFragmentToCardSyncOperationDialogFragment(
    val deviceId: Long
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_proceed_device_card_sync_dialog_fragment_to_card_sync_operation_dialog_fragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A fresh Bundle is built on every access, so callers never share or mutate one instance.
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        return result
      }
  }

  companion object {
    fun actionProceedDeviceCardSyncDialogFragmentToCardSyncOperationDialogFragment(
      deviceId: Long
    ): NavDirections =
        ActionProceedDeviceCardSyncDialogFragmentToCardSyncOperationDialogFragment(deviceId)
  }
}
