/*
 * Ripple theme that suppresses ripple feedback by leaving its color unspecified and giving every
 * alpha zero.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.talraren.p406.wizard.groups.composables

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private class CustomRippleTheme: RippleTheme {
    @Composable
    override fun defaultColor(): Color {
        return Color.Unspecified
    }

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        // With all four alphas at zero, ripples stay invisible in every interaction state.
        return RippleAlpha(0f, 0f, 0f, 0f)
    }
}
