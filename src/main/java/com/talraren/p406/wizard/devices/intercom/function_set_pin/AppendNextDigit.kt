/*
 * Appends digit plus one to the shared PIN, so 0 adds "1" and 9 adds "10". take(4) caps the length
 * at four.
 */
package com.talraren.p406.wizard.devices.intercom.function_set_pin

import androidx.compose.runtime.MutableState

class AppendNextDigit(private val digit:Int, private val pinState: MutableState<ChangePinDialog.PinState>):
    ()->Unit{
    override fun invoke(){
        val newPin = pinState.value.pin + (digit + 1)
        pinState.value = pinState.value.copy(pin = newPin.take(4))
    }

}
