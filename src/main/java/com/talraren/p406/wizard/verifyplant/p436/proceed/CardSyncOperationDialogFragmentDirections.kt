/*
 * Exposes the one action leaving the card sync operation dialog, back to the device-choice dialog;
 * it carries no arguments, so the action id alone suffices.
 */
package com.talraren.p406.wizard.verifyplant.p436.proceed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.R

class CardSyncOperationDialogFragmentDirections private constructor() {
    companion object {
        fun actionCardSyncOperationDialogFragmentToProceedDeviceCardSyncDialogFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_card_sync_operation_dialog_fragment_to_proceed_device_card_sync_dialog_fragment)
    }
}
