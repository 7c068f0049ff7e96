package com.talraren.p406.wizard.groups.choice_action

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Typed as a composable RowScope lambda so an instance can be passed wherever a button's row
 * content is expected.
 */
internal class ButtonLabel(private val button: BaseButton.CustomButton) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The label text comes straight from the custom button and is drawn white at 20 sp.
        Text(
            text = button.label,
            color = Color.White,
            fontSize = 20.sp
        )
    }
}
