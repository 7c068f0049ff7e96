package com.talraren.p406.wizard.groups

import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.Group
import com.talraren.p406.utils.Utils

/**
 * Each device's unicast address is added to every group listed for it, and all touched groups are
 * then saved.
 */
suspend fun addActuatorsAndUpdateGroups(
    groupMap: Map<DeviceMesh, List<Group>>,
    model: GroupsViewModel
) {
    // For each mesh device (key) into the Map, add its unicast address (actuator) to the list
    // of actuators of every related Group (value).
    // Then collect the groups into a list, used then to update the existing groups into Db.

    val updatedList = groupMap.flatMap { map ->
        val actuatorAddress = map.key.unicast_address
        val groupList = map.value

        groupList.map { group ->
            Utils.logFlow("Updating Group: ${group.name} - Adding actuator $actuatorAddress")
            // This changes the Group object itself, so a group listed under several devices
            // collects every device's address.
            group.actuators += actuatorAddress
            group
        }
    }

    // Update the groups in Db
    updatedList.map {
        // Saves run one after another; if one throws, the later groups stay unsaved.
        model.groupsRepo.updateGroup(it)
    }
}
