/*
 * Fills a lazy grid with one top header, then, if any groups exist, one section per ambient id
 * holding that ambient's groups. Groups and ambients are read from Compose State values each time
 * the lambda runs. The fragment and the shared command list are passed on to every group item.
 */
package com.talraren.p406.wizard.groups.list

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.talraren.p406.data.model.entities.Ambient
import com.talraren.p406.data.model.entities.Group

internal class GroupsGridContent(
    private val fragment: GroupsListFragment,
    private val groupsDelegate: State<List<Group>>,
    private val ambientsDelegate: State<List<Ambient>>,
    private val groupCommands: SnapshotStateList<GroupsListFragment.GroupList>
) : (LazyGridScope) -> Unit {
    /**
     * The top header is added before the emptiness check, so it is shown even when there are no
     * groups.
     */
    override fun invoke(gridScope: LazyGridScope) {
        gridScope.item(
            key = null,
            span = null,
            contentType = null,
            content = composableLambdaInstance(
                key = 389413517,
                tracked = true,
                block = GroupsHeaderItem(fragment, groupsDelegate)
            )
        )
        if (groupsDelegate.value.isNotEmpty()) {
            // One header per ambient, followed by that ambient's groups sorted case-insensitively
            val groupsByAmbientID = groupsDelegate.value.groupBy { it.ambid }
            // groupBy keeps buckets in the order each ambient id first appears, so sections follow
            // the groups list, not the ambients list; groups with ambid 7, 3, 7 give sections 7
            // then 3.
            groupsByAmbientID.forEach { (ambientLong, groupList) ->
                val sortedGroupsList = groupList.sortedWith(
                    GroupNameComparator(
                        String.CASE_INSENSITIVE_ORDER
                    )
                )
                // find takes the first ambient whose id matches, or null if none does, and that
                // null is passed to the header content unchanged.
                val ambient = ambientsDelegate.value.find {
                    it.id_ambient == ambientLong
                }
                gridScope.item(
                    key = null,
                    span = AmbientHeaderKey,
                    contentType = null,
                    content = composableLambdaInstance(
                        key = 115854359,
                        tracked = true,
                        block = AmbientHeaderContent(ambient)
                    )
                )
                val keyFunction = GroupKey
                val key =
                    if (keyFunction != null) GroupItemKey(
                        keyFunction = keyFunction,
                        groupList = sortedGroupsList
                    ) else null
                // Keys, content types and item content are all built from the same
                // sortedGroupsList as count, so each position refers to the same group.
                gridScope.items(
                    count = sortedGroupsList.size,
                    key = key,
                    span = null,
                    contentType = GroupItemType(
                        contentType = { null },
                        groupList = sortedGroupsList
                    ),
                    itemContent = composableLambdaInstance(
                        key = 699646206,
                        tracked = true,
                        block = GroupItemContent(
                            groupList = sortedGroupsList,
                            fragment = fragment,
                            groupCommands = groupCommands
                        )
                    )
                )
            }
        }
    }
}
