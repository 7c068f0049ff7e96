/*
 * Passes the PIN, parsed to Int, to the dialog's optional confirm callback, then dismisses the
 * dialog.
 */
package com.talraren.p406.wizard.devices.intercom.function_set_pin

import androidx.compose.runtime.MutableState

class ConfirmAction(
    private val dialog: ChangePinDialog,
    private val pinState: MutableState<ChangePinDialog.PinState>
): ()->Unit{
    override fun invoke() {
        // Leading zeros vanish in the parse: "0042" arrives as 42.
        dialog.onConfirmPressed?.invoke(this.pinState.value.pin.toInt())
        dialog.dismiss()
    }

}
