/*
 * Saves a wizard group to the local database. With a remote_id, it updates the matching cached
 * group in groups.value; without one, it inserts a new group under a locally derived id. One
 * Result is emitted, and any exception becomes a failure.
 */
package com.talraren.p406.wizard.groups

import com.talraren.p406.data.model.entities.Group
import com.talraren.p406.extension.toGroup
import com.talraren.p406.extension.updateGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun GroupsViewModel.createOrUpdateDbGroupFlow(groupToAdd: GroupToAdd): Flow<Result<Group?>> =
    flow {
        try {
            if (groupToAdd.remote_id != null) {
                //UPDATE CASE>
                val dbGroup = this@createOrUpdateDbGroupFlow.groups.value.find {
                    it.remote_id == groupToAdd.remote_id
                }
                if (dbGroup != null) {
                    val newGroup = groupToAdd.updateGroup(dbGroup)
                    groupsRepo.updateGroup(newGroup)
                    // Emits the group as it was found before the update, not newGroup.
                    emit(Result.success(dbGroup))
                } else {
                    // A remote_id with no cached match is reported as success carrying null.
                    emit(
                        Result.success(null)
                    ) //group not found
                }
            } else {
                //ADD CASE.
                val localMaxId = this@createOrUpdateDbGroupFlow.groups.value
                    .maxByOrNull { it.remote_id }

                // The new id is one above the highest cached remote_id, for example ids 3 and 7
                // give 8; with no cached groups it is 0.
                val nextId = localMaxId?.remote_id?.plus(1L) ?: 0L


                val group = groupToAdd.toGroup(this@createOrUpdateDbGroupFlow.plantId, nextId)
                groupsRepo.insertGroupSync(group)

                emit(Result.success(group))
            }

        } catch (e: Exception) {
            emit(Result.failure(e))
        }


    }
