/*
 * Removes the last character of the shared PIN. An empty PIN is left unchanged, so extra presses
 * do nothing.
 */
package com.talraren.p406.wizard.devices.intercom.function_set_pin

import androidx.compose.runtime.MutableState

class DeleteLastDigit(private val pinState: MutableState<ChangePinDialog.PinState>): ()->Unit {
    override fun invoke() {
        if( pinState.value.pin.isNotEmpty() ){
            val newPin = pinState.value.pin.take(pinState.value.pin.length - 1)
            pinState.value = pinState.value.copy(pin = newPin)
        }
    }
}
