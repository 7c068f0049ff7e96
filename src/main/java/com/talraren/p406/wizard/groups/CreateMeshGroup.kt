/*
 * Creates one mesh Group per available group address, all under groupToAdd's name, and adds them
 * to meshNetwork as one batch. If the network rejects a group or adding throws, the groups already
 * added are removed again and a single failure is emitted. Only when every add succeeds are the
 * addresses written back to groupToAdd.groupAddresses and success(true) emitted.
 */
package com.talraren.p406.wizard.groups

import com.talraren.p406.TalrarenApplication
import com.talraren.p406.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import no.nordicsemi.android.mesh.Group
import timber.log.Timber

internal fun GroupsViewModel.createMeshGroupFlow(groupToAdd: GroupToAdd): Flow<Result<Boolean>> = flow {

    val addedGroups = mutableListOf<Group>()

    val groupType = groupToAdd.groupType
    // This is null when groupType is null, and is passed as-is to getAvailableGroupAddresses.
    val addressSize = groupType?.addressSize

    val addresses = getAvailableGroupAddresses(addressSize)
    val ctx = getApplication<TalrarenApplication>()

    // With no addresses the flow emits a localized failure before touching the network.
    if (addresses.isNullOrEmpty()) {
        emit(Result.failure(Exception(ctx.getString(R.string.group_addresses_not_available))))
        return@flow
    } else {
        for (address in addresses) {
            Timber.d("GROUP FLOW - Group Address : %s", address)

            // This runs outside the try, so a throw here, including a null groupName, leaves the
            // flow without the rollback.
            val group =
                meshNetwork.createGroup(
                    provisioner, address, groupToAdd.groupName!!,
                )
            try {
                if (meshNetwork.addGroup(group)) {
                    addedGroups.add(group)
                } else {
                    val addError =
                        ctx.getString(R.string.group_create_meshgroup_error)

                    // Revert command: undo group additions
                    for (addedGroup in addedGroups) {
                        meshNetwork.removeGroup(addedGroup)
                    }

                    emit(Result.failure(Exception(addError)))
                    return@flow
                }
            } catch (e: Exception) {
                // Revert command: undo group additions

                for (addedGroup in addedGroups) {
                    meshNetwork.removeGroup(addedGroup)
                }

                emit(Result.failure(e))
                return@flow
            }

        }

        //save LIST of group addresses here
        groupToAdd.groupAddresses = addedGroups.map { it.address }.toMutableSet()

        // This is reached only after every address produced an added group.
        emit(Result.success(true))
    }


}
