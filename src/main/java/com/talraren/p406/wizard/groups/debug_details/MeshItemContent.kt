/*
 * Composes one lazy-list row per mesh device, showing its name and unicast address in light gray
 * followed by a small spacer. It reads nothing beyond the device itself.
 */
package com.talraren.p406.wizard.groups.debug_details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talraren.p406.data.model.entities.DeviceMesh

internal class MeshItemContent(
    private val items: List<DeviceMesh>
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must lie within the list, because List.get throws otherwise.
        val mesh = items[index]

        Text(
            text = "Name: ${mesh.name} - Address: ${mesh.unicast_address}",
            color = Color.LightGray,
            fontSize = 16.sp
        )

        Spacer(modifier = Modifier.padding(4.dp))
    }
}
