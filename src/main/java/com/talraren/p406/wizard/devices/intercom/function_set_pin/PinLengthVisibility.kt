/*
 * Constraint block for the confirm button. It pins the button to the parent's top-end corner and
 * shows it only when the PIN has exactly four characters.
 */
package com.talraren.p406.wizard.devices.intercom.function_set_pin

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

class PinLengthVisibility(private val pinState: MutableState<ChangePinDialog.PinState>): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
        // With "123" the button stays invisible. With "1234" it appears.
        scope.visibility =
            if (pinState.value.pin.length == 4) Visibility.Visible else Visibility.Invisible
    }
}
