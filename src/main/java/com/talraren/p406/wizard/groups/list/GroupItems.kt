/*
 * Fills a Compose grid for the groups list: an add tile, then for each ambient id a full-width
 * name header followed by that ambient's groups. Each group tile gets its commands from
 * groupCommands, matched by remote_id.
 */
package com.talraren.p406.wizard.groups.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talraren.p406.data.model.entities.Ambient
import com.talraren.p406.data.model.entities.Group
import java.util.Locale

/** The add button, then one section per ambient with its groups sorted by name. */
internal fun LazyGridScope.groupItems(
    fragment: GroupsListFragment,
    groups: List<Group>,
    ambients: List<Ambient>,
    groupCommands: SnapshotStateList<GroupsListFragment.GroupList>
) {
    item { fragment.AddGroup(groups) }
    // groupBy keeps ambient ids in the order they first appear; an id with no matching ambient
    // gets an empty header.
    groups.groupBy { it.ambid }.forEach { (ambientId, list) ->
        val name = ambients.find { it.id_ambient == ambientId }?.name?.uppercase(Locale.getDefault()) ?: ""
        item(span = { GridItemSpan(maxLineSpan) }) {
            Text(name, color = Color.White, fontSize = 14.sp, modifier = Modifier.padding(top = 20.dp, bottom = 4.dp))
        }
        // Names sort ignoring case. remote_id is the item key, so Compose requires it to be unique
        // across the grid. A group missing from groupCommands gets no commands.
        items(list.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name }), key = { it.remote_id }) { group ->
            fragment.Group(group, groupCommands.firstOrNull { it.group.remote_id == group.remote_id }?.commands ?: emptyList())
        }
    }
}

/** Starts the creation of a new group from the choice of its ambient. */
internal fun onAddGroupClick(groups: List<Group>, fragment: GroupsListFragment) {
    fragment.navigate(GroupsListFragmentDirections.actionGroupsToGroupPosition())
}
