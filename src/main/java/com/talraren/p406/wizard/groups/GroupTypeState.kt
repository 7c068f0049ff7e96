/*
 * Pairs the current GroupTypeLevel with a mutable list of previous levels, starting from
 * GroupType.groupTypesTree.
 */
package com.talraren.p406.wizard.groups

import com.talraren.p406.wizard.groups.application_type.GroupType
import com.talraren.p406.wizard.groups.application_type.GroupTypeLevel

/**
 * copy() is shallow, so copies share one prevGroupTypeLevel list unless a new one is passed.
 */
data class GroupTypeState(
    val currentGroupTypeLevel: GroupTypeLevel = GroupType.groupTypesTree,
    val prevGroupTypeLevel: MutableList<GroupTypeLevel> = mutableListOf()
)
