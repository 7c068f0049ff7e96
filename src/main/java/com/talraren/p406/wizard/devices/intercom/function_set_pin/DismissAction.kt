/*
 * Click handler that only dismisses the dialog, without calling its confirm callback.
 */
package com.talraren.p406.wizard.devices.intercom.function_set_pin

class DismissAction(private val dialog: ChangePinDialog): ()->Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
