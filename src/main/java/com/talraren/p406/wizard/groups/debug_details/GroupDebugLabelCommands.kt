/*
 * Draws a lazy-list heading row that shows the commands label in white 18sp text.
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
 * stringResource looks up the text each time this item is composed, so a configuration change
 * picks up the matching translation.
 */
internal val groupDebugLabelCommands: @Composable (LazyItemScope.() -> Unit) = {
    Text(
        color = Color.White,
        text = stringResource(R.string.group_debug_commands_label), fontSize = 18.sp
    )
}
