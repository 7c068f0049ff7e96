/*
 * Composes one lazy-list row per mesh device, showing its name and unicast address and then its
 * remote behaviour. The behaviour is not read here. Each time the row composes, it is looked up by
 * address in the fragment's controllersBehaviour list, and a progress bar is shown until a
 * matching entry exists.
 */
package com.talraren.p406.wizard.groups.debug_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talraren.p406.data.model.entities.DeviceMesh

internal class BehaviourItemContent(
    private val items: List<DeviceMesh>,
    private val fragment: GroupDebugDetailsFragment
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val mesh = items[index]

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Name: ${mesh.name} - Address: ${mesh.unicast_address}",
                color = Color.LightGray,
                fontSize = 16.sp
            )

            // Takes the first entry whose first component equals this device's unicast address, so
            // any later duplicates are ignored; its second component is the behaviour.
            val behaviour =
                fragment.controllersBehaviour.firstOrNull { it.first == mesh.unicast_address }?.second

            if (behaviour != null) {
                // The 0x0 prefix is fixed text and the value's string form is appended after it,
                // so a value of 5 is shown as 0x05.
                Text(
                    text = "Remote Behaviour: ${behaviour.text} - Value: 0x0${behaviour.value}",
                    color = Color.LightGray,
                    fontSize = 16.sp
                )
            } else {
                // Shown while the list has no entry for this address.
                Text(
                    text = "Reading Remote Behaviour Pid From Device",
                    color = Color.LightGray,
                    fontSize = 14.sp
                )
                LinearProgressIndicator()
            }
        }

        Spacer(modifier = Modifier.padding(4.dp))
    }
}
