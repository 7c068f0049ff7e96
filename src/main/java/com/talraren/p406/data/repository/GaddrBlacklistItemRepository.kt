/*
 * Stores group addresses that must not be reused, as per-plant rows in the Room database through
 * GaddrBlacklistItemDao. The init block first lets the application's Android injector fill the
 * lateinit database field. Only then does it ask the database for the DAO, so that order must
 * stay. Reads and deletes by address use whichever plant uid preferencesRepository reports at the
 * time of the call. Plain insert, update and delete act on the items exactly as given.
 */
package com.talraren.p406.data.repository

import android.content.Context
import androidx.work.WorkManager
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.TalrarenRoomDatabase
import com.talraren.p406.data.dao.GaddrBlacklistItemDao
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.GaddrBlacklistItem
import javax.inject.Inject

class GaddrBlacklistItemRepository(context: Context, doBackup: Boolean = false) :
    BackupRepository(doBackup) {

    @Inject
    internal lateinit var database: TalrarenRoomDatabase

    @Inject
    internal lateinit var workManager: WorkManager

    private val gaddrBlacklistItemDao: GaddrBlacklistItemDao

    init {
        (context.applicationContext as TalrarenApplication).androidInjector().inject(this)
        gaddrBlacklistItemDao = database.gaddrBlacklistItemDao()
    }

    fun insert(vararg item: GaddrBlacklistItem) {
        gaddrBlacklistItemDao.insert(*item)
    }

    // Blacklists every address reserved by the device type, starting at each given address
    fun insertAddress(type: DeviceType?, vararg address: Int) {
        val items = mutableListOf<GaddrBlacklistItem>()
        address.forEach { i ->
            for (j in 0 until DeviceType.getReservedAddresses(type)) {
                items.add(GaddrBlacklistItem(i + j, preferencesRepository.currentSelectedPlantUid))
            }
        }
        gaddrBlacklistItemDao.insert(*items.toTypedArray())
    }

    fun update(vararg item: GaddrBlacklistItem) {
        gaddrBlacklistItemDao.update(*item)
    }

    fun delete(vararg item: GaddrBlacklistItem) {
        gaddrBlacklistItemDao.delete(*item)
    }

    fun deleteByUnicastAddress(vararg unicast: Int) {
        val currentPlantUid = preferencesRepository.currentSelectedPlantUid
        gaddrBlacklistItemDao.deleteByGroupAddress(currentPlantUid, *unicast)
    }

    val blacklistItems: List<GaddrBlacklistItem>
        get() {
            val currentPlantUid = preferencesRepository.currentSelectedPlantUid
            return gaddrBlacklistItemDao.getGaddrBlacklistForPlant(currentPlantUid)
        }
}
