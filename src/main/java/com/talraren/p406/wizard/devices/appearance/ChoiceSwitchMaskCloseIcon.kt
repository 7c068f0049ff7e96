/*
 * Draws the close drawable as a white-tinted Material icon, with a fixed string as its content
 * description, visible only inside this module.
 */
package com.talraren.p406.wizard.devices.appearance

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.talraren.p406.R

@Composable
internal fun ChoiceSwitchMaskCloseIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = "close_choice_action_fragment",
        tint = Color.White
    )
}
