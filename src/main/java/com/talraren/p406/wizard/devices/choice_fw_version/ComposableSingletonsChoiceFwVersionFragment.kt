/*
 * Holds one composable lambda that draws the ic_close drawable as a white-tinted icon with a fixed
 * content description string.
 */
package com.talraren.p406.wizard.devices.choice_fw_version

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.talraren.p406.R

@Suppress("ClassName")
internal object ComposableSingletonsChoiceFwVersionFragment {
    val lambda1: @Composable (() -> Unit) = {
        Icon(painter = painterResource(id = R.drawable.ic_close), contentDescription = "close_choice_fw_version_fragment", tint = Color.White)
    }
}
