/*
 * Composes one lazy-list row for a list of integer addresses, showing the entry at the given index
 * as light gray text.
 */
package com.talraren.p406.wizard.groups.debug_details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal class AddressItemContent(
    private val items: List<Int>
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // List.get throws if the index is outside the list bounds.
        val address = items[index]

        Text(
            text = "Address: ${address}",
            color = Color.LightGray,
            fontSize = 16.sp
        )
    }
}
