/*
 * Supplies an empty lazy-list item that puts a gap between neighbouring rows.
 */
package com.talraren.p406.wizard.groups.debug_details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The spacer has no size of its own, so padding(8.dp) on every side makes it 16dp tall and 16dp
 * wide.
 */
internal val groupDebugSpacerItem1: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier.padding(8.dp))
}
