/*
 * Appends a digit to the shared PIN string. take(4) keeps only the first four characters, so any
 * extra presses are ignored.
 */
package com.talraren.p406.wizard.devices.intercom.function_set_pin

import androidx.compose.runtime.MutableState

class AppendDigit(private val digit:Int, private val pinState: MutableState<ChangePinDialog.PinState>):
    ()->Unit{
    override fun invoke(){
        val newPin = pinState.value.pin + digit
        pinState.value = pinState.value.copy(pin = newPin.take(4))
    }

}
