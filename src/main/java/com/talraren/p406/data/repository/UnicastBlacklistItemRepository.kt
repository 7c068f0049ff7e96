/*
 * Keeps a blacklist of unicast addresses, with every read, insert and delete scoped to the plant
 * uid currently selected in the inherited preferencesRepository. insertAddress expands each
 * starting address into the block reserved for a device type. The init block injects before it
 * takes the DAO.
 */
package com.talraren.p406.data.repository

import android.content.Context
import androidx.work.WorkManager
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.TalrarenRoomDatabase
import com.talraren.p406.data.dao.UnicastBlacklistItemDao
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.UnicastBlacklistItem
import javax.inject.Inject

class UnicastBlacklistItemRepository(context: Context, doBackup: Boolean = false) :
        BackupRepository(doBackup) {
    @Inject
    internal lateinit var configurationStepsRepository: ConfigurationStepsRepository

    @Inject
    internal lateinit var database: TalrarenRoomDatabase

    @Inject
    internal lateinit var workManager: WorkManager

    private val unicastBlacklistItemDao: UnicastBlacklistItemDao

    fun insert(vararg item: UnicastBlacklistItem) {
        unicastBlacklistItemDao.insert(*item)
    }

    /**
     * For each start address, adds as many consecutive addresses as getReservedAddresses returns
     * for type. For example, 3 with addresses 10 and 20 stores 10, 11, 12, 20, 21 and 22, while 0
     * inserts nothing. All rows are sent in one insert call.
     */
    fun insertAddress(type:DeviceType?, vararg address:Int) {
        val blacklistItems = arrayListOf<UnicastBlacklistItem>()
        address.forEach { unicast ->
            repeat(DeviceType.getReservedAddresses(type)) {
                blacklistItems.add(UnicastBlacklistItem(unicast+it,preferencesRepository.currentSelectedPlantUid))
            }
        }
        unicastBlacklistItemDao.insert(*blacklistItems.toTypedArray())
    }

    fun update(vararg item: UnicastBlacklistItem) {
        unicastBlacklistItemDao.update(*item)
    }

    fun delete(vararg item: UnicastBlacklistItem) {
        unicastBlacklistItemDao.delete(*item)
    }

    /**
     * Removes matching addresses only within the currently selected plant.
     */
    fun deleteByUnicastAddress(vararg unicast: Int) {
        unicastBlacklistItemDao.deleteByUnicastAddress(preferencesRepository.currentSelectedPlantUid, *unicast)
    }

    fun getBlacklistItems(): List<UnicastBlacklistItem> {

        return unicastBlacklistItemDao.getUnicastBlacklistForPlant(preferencesRepository.currentSelectedPlantUid)
    }

    /**
     * The DAO can be read only after inject has set database.
     */
    init {
        (context.applicationContext as TalrarenApplication).androidInjector().inject(this)
        unicastBlacklistItemDao = database.unicastBlacklistItemDao()

    }
}
