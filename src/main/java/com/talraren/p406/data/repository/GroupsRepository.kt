/*
 * Manages groups in the Room database and the side effects of changing them: scheduling cloud
 * backups and blacklisting the group addresses of deleted groups. Only the single-argument
 * constructor, which always enables backup, sets up ambientDAO, gaddrBlacklistDAO and mContext. On
 * an instance built with the two-argument constructor, getGaddrBlacklist, deleteGroup and
 * getDeviceAmbientsParents throw UninitializedPropertyAccessException. updateLocalGroup,
 * deleteAllGroups and insertGroupSync with runBackup = false skip the backup. deleteGroup,
 * updateGroup and the default insertGroupSync schedule a full backup for the group's plant.
 */
package com.talraren.p406.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.WorkManager
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.TalrarenRoomDatabase
import com.talraren.p406.data.dao.AmbientDao
import com.talraren.p406.data.dao.DeviceMeshActivatorDao
import com.talraren.p406.data.dao.GaddrBlacklistItemDao
import com.talraren.p406.data.dao.GroupsDao
import com.talraren.p406.data.model.entities.GaddrBlacklistItem
import com.talraren.p406.data.model.entities.Group
import com.talraren.p406.workers.UploadJsonBackupWorker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GroupsRepository : BackupRepository {

    constructor(context: Context) : super(true) {
        mContext = context
        (context.applicationContext as TalrarenApplication).androidInjector().inject(this)
        ambientDAO = database.ambientDao()
        groupsDAO = database.groupsDao()
        gaddrBlacklistDAO = database.gaddrBlacklistItemDao()
        deviceMeshActivatorDao = database.deviceMeshActivatorDao()
    }

    constructor(context: Context, doBackup: Boolean) : super(doBackup) {
        (context.applicationContext as TalrarenApplication).androidInjector().inject(this)
        groupsDAO = database.groupsDao()
        deviceMeshActivatorDao = database.deviceMeshActivatorDao()
    }

    @Inject
    lateinit var database: TalrarenRoomDatabase

    @Inject
    lateinit var workManager: WorkManager

    private lateinit var ambientDAO: AmbientDao
    private var groupsDAO: GroupsDao
    private lateinit var gaddrBlacklistDAO: GaddrBlacklistItemDao
    private lateinit var deviceMeshActivatorDao: DeviceMeshActivatorDao
    private lateinit var mContext: Context


    fun insertGroupSync(group: Group, runBackup: Boolean = true): Long {
        // Returns the id the DAO gives for the inserted row, and the backup is scheduled only
        // after the insert has returned.
        val id = groupsDAO.insert(group)
        if (runBackup) {
            runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, group.id_plant, false)
        }
        return id
    }

    fun getGaddrBlacklist(plantId: String): List<GaddrBlacklistItem> {
        return gaddrBlacklistDAO.getGaddrBlacklistForPlant(plantId)
    }

    // Deletes the group and blacklists its group addresses in a single transaction
    fun deleteGroup(group: Group): Int {
        // Stays -1 if the transaction throws, so the caller can tell a failure apart from the
        // DAO's delete result.
        var status = -1
        try {
            database.runInTransaction {
                status = groupsDAO.delete(group)
                // Each address of the group becomes a blacklist row for the same plant, so a group
                // with no addresses is only deleted.
                for (groupAddress in group.groupAddresses) {
                    val gAddressItem = GaddrBlacklistItem(groupAddress, group.id_plant)
                    gaddrBlacklistDAO.insert(gAddressItem)
                }
            }
        } catch (e: Exception) {
            // Errors roll the transaction back and are printed, not rethrown, so callers only see the status.
            status = -1
            e.printStackTrace()
        }
        // The backup is scheduled even when the transaction failed.
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, group.id_plant, false)
        return status
    }

    fun deleteAllGroups() {
        groupsDAO.deleteAll()
    }

    fun updateGroup(group: Group, removeGroup: Boolean = false) {
        groupsDAO.update(group)
        // removeGroup is passed on as the backup's last argument, and its default of false matches
        // what the other write paths pass.
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, group.id_plant, removeGroup)
    }

    fun updateLocalGroup(group: Group) {
        groupsDAO.update(group)
    }

    fun runBackup(plantId: String) {
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, plantId, false)
    }

    fun getGroupById(groupId: Long): LiveData<Group> {
        return groupsDAO.getGroupById(groupId)
    }

    fun getGroupByIdSync(groupId: Long): Group? {
        // Unlike getGroupById, this lookup is limited to the currently selected plant.
        return groupsDAO.getGroupByIdSync(preferencesRepository.currentSelectedPlantUid, groupId)
    }

    fun getGroups(): Flow<MutableList<Group>> {
        return groupsDAO.getGroups()
    }

    fun getSyncGroups(): List<Group> {
        return groupsDAO.getSyncGroups()
    }

    fun getGroupsByIdPlantSync(idPlant: String?): List<Group?>? {
        return groupsDAO.getGroupsByIdPlantSync(idPlant!!)
    }

    // Collects the group's ambient id followed by the ids of all its parent ambients
    fun getDeviceAmbientsParents(deviceId: Long, plantId: String): ArrayList<Long?> {
        val parents = ArrayList<Long?>()
        // The !! calls throw NullPointerException if the group, or any ambient in the chain, is
        // missing for the plant.
        val groupSync = groupsDAO.getGroupByIdSync(plantId, deviceId)!!
        var groupAmb = ambientDAO.getAmbientSync(groupSync.ambid, plantId)!!
        parents.add(groupAmb.id)
        // For a group in ambient 5, whose parent is ambient 2, whose own parent id is 0, the
        // result is [5, 2]. A null or non-positive parent id ends the walk.
        while (groupAmb.id_parent != null && groupAmb.id_parent!! > 0) {
            groupAmb = ambientDAO.getAmbientSync(groupAmb.id_parent, plantId)!!
            parents.add(groupAmb.id)
        }
        return parents
    }

    companion object
}
