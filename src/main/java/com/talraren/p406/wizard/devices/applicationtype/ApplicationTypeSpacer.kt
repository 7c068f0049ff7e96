/*
 * Adds a fixed 50 dp vertical gap as one item inside a lazy list, and can only be called within a
 * LazyItemScope receiver.
 */
package com.talraren.p406.wizard.devices.applicationtype

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.ApplicationTypeSpacer() {
    Spacer(modifier = Modifier.height(50.dp))
}
