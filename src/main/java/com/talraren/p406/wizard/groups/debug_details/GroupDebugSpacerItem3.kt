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
 * The padding of 8dp on each side gives a gap of 16dp in total between the item above and the one
 * below.
 */
internal val groupDebugSpacerItem3: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier.padding(8.dp))
}
