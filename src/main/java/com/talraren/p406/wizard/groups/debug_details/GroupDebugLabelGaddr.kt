/*
 * Draws a lazy-list heading row that shows the gaddr label in white 18sp text.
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
 * The size is given in sp, so the label grows with the user's font scale; for example, it is 36sp
 * at 2.0.
 */
internal val groupDebugLabelGaddr: @Composable (LazyItemScope.() -> Unit) = {
    Text(
        color = Color.White,
        text = stringResource(R.string.group_debug_gaddr_label), fontSize = 18.sp
    )
}
