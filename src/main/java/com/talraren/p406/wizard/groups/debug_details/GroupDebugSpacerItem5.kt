/*
 * Supplies an empty lazy-list item that separates the rows around it.
 */
package com.talraren.p406.wizard.groups.debug_details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * This spacer matches the other spacer items, so changing the padding here alone makes the gaps
 * uneven.
 */
internal val groupDebugSpacerItem5: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier.padding(8.dp))
}
