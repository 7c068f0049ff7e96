/*
 * Lays out the PIN dialog header inside a ConstraintLayout scope: a close button at top start, a
 * confirm button at top end, and a title. DismissAction and ConfirmAction are the click handlers,
 * and ConfirmAction reads the same pinState that the digit actions edit. The helpers hash is read
 * before reset and compared at the end, so the caller learns when helpers changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.talraren.p406.wizard.devices.intercom.function_set_pin

import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.talraren.p406.R

@Composable
fun PinConstraintContent(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    pinState: MutableState<ChangePinDialog.PinState>,
    dialog: ChangePinDialog
){
    // Captured before reset(), because reset may alter the hash and the comparison below needs the
    // earlier value.
    val helpersHashCode = scope.helpersHashCode
    scope.reset()
    // creazione tags
    val (closeRef, titleRef, checkRef) = scope.createRefs()
    // azioni onDismiss e onConfirm
    val onClose = DismissAction(dialog)
    val onConfirm = ConfirmAction(dialog, pinState)
    IconButton(
        onClick = onClose,
        modifier = with(scope) { Modifier.constrainAs(closeRef, TopStartConstraint) },
        content = { CloseIcon() }
    )

    IconButton(
        onClick = onConfirm,
        modifier = with(scope) {
            // remember keyed on pinState reuses one PinLengthVisibility while the same state
            // object is passed.
            Modifier.constrainAs(checkRef, remember(pinState) { PinLengthVisibility(pinState) })
        },
        content = { ConfirmIcon() }
    )

    Text(
        stringResource(R.string.feature_editpin_title),
        modifier = with(scope) { Modifier.constrainAs(titleRef, TitleConstraint) },
        color = Color.White, fontSize = 22.sp
    )

    // The caller is notified only when the hash differs, not on every composition.
    if (helpersHashCode != scope.helpersHashCode) {
        onHelpersChanged()
    }
}
