/*
 * Draws a lazy-list heading row that shows the actuators label in white 18sp text.
 */
package com.talraren.p406.wizard.groups.debug_details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.talraren.p406.R

/**
 * The LazyItemScope receiver matches the content of LazyListScope.item, so this value can be
 * passed there as is; the string follows the current locale.
 */
internal val groupDebugLabelActuators: @Composable (LazyItemScope.() -> Unit) = {
    Text(
        color = Color.White,
        text = stringResource(R.string.group_debug_actuators_label), fontSize = 18.sp
    )
}
