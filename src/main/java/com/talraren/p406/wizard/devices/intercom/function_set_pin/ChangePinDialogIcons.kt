/*
 * Provides two white icons, close and confirm. Each loads a drawable resource and carries a fixed
 * English content description for accessibility services.
 */
package com.talraren.p406.wizard.devices.intercom.function_set_pin

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.talraren.p406.R

@Composable
fun CloseIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = "close",
        tint = Color.White
    )
}

@Composable
fun ConfirmIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_baseline_done_white_24px),
        contentDescription = "confirm",
        tint = Color.White
    )
}
