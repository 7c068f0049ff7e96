/*
 * Converts a wizard's GroupToAdd into a Group, either as a new one tied to a plant and remote id
 * or by overwriting an existing group in place; devices are stored as unicast addresses.
 */
package com.talraren.p406.extension

import com.talraren.p406.data.model.entities.Group
import com.talraren.p406.wizard.groups.GroupToAdd

/**
 * groupName and groupType must be set, or the non-null assertions throw.
 */
fun GroupToAdd.toGroup(plantId: String, remoteId: Long) = Group(
    selectedAmbient.id_ambient,
    groupName!!,
    plantId,
    groupAddresses.toList(),
    actuators.map { it.unicast_address },
    commands.map { it.unicast_address },
    groupType!!.appType,
    remote_id = remoteId
)

fun GroupToAdd.updateGroup(group: Group): Group {
    group.apply {
        ambid = selectedAmbient.id_ambient
        name = groupName!!
        // The qualified this is needed because inside apply a bare name resolves to the group's
        // own property.
        groupAddresses = this@updateGroup.groupAddresses.toList()
        actuators = this@updateGroup.actuators.map { it.unicast_address }
        commands = this@updateGroup.commands.map { it.unicast_address }
        appType = this@updateGroup.groupType!!.appType
    }.also {
        return it
    }
}
