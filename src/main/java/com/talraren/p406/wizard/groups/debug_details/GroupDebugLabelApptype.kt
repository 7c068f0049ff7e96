/*
 * Draws a lazy-list heading row that shows the apptype label in white 18sp text.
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
 * The colour is fixed to white rather than taken from a theme, so it only stays readable on a dark
 * list background.
 */
internal val groupDebugLabelApptype: @Composable (LazyItemScope.() -> Unit) = {
    Text(
        color = Color.White,
        text = stringResource(R.string.group_debug_apptype_label), fontSize = 18.sp
    )
}
