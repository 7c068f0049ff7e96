/*
 * Builds the debug list from the current GroupToAdd in four sections: addresses, group type,
 * actuators and commands. Each section is an empty item, then a title row, then that section's
 * rows. A null group or a null field leaves the section with only its empty item and title.
 * Addresses, the type and actuators are shown as their toString text. Commands are drawn through
 * BehaviourItemContent, which is given the fragment.
 */
package com.talraren.p406.wizard.groups.debug_details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talraren.p406.R
import com.talraren.p406.wizard.groups.GroupToAdd

/**
 * Fills the debug details list with the group addresses, the group type,
 * the actuators and the commands of the group being added.
 */
class ContentLazyListBuilder(
    private val groupToAdd: State<GroupToAdd?>,
    private val fragment: GroupDebugDetailsFragment
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // This item draws nothing but still takes a slot in the list before the title.
        lazyColumn.item { }
        lazyColumn.item {
            Text(
                text = stringResource(R.string.id_debug_details_addresses),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
        }
        // No key is given, so these rows are identified by their position.
        groupToAdd.value?.groupAddresses?.let { addresses ->
            lazyColumn.items(addresses.toList()) { address ->
                Text(text = address.toString())
            }
        }
        lazyColumn.item { }
        lazyColumn.item {
            Text(
                text = stringResource(R.string.id_debug_details_application_type),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
        }
        // The type takes one row, unlike the other sections, which take one row per element.
        groupToAdd.value?.groupType?.let { type ->
            lazyColumn.item {
                Text(text = type.toString())
            }
        }
        lazyColumn.item { }
        lazyColumn.item {
            Text(
                text = stringResource(R.string.id_debug_details_actuators),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
        }
        // Keys come from each device's hashCode, so actuators with equal hash codes cannot be
        // listed together; Compose requires unique keys.
        groupToAdd.value?.actuators?.let { actuators ->
            lazyColumn.items(
                items = actuators.toList(),
                key = { device -> device.hashCode() }
            ) { device ->
                Text(text = device.toString())
            }
        }
        lazyColumn.item { }
        lazyColumn.item {
            Text(
                text = stringResource(R.string.id_debug_details_commands),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
        }
        // Rows are built by index over a list copy, and each row gets the whole list with its
        // index; keys must again be unique hash codes.
        groupToAdd.value?.commands?.toList()?.let { commands ->
            lazyColumn.items(
                count = commands.size,
                key = { index -> commands[index].hashCode() }
            ) { index ->
                with(BehaviourItemContent(commands, fragment)) { Content(index) }
            }
        }
    }

}
