/*
 * Reads and writes gateway rows in the Room database, mostly the gateway of the currently selected
 * plant. Both constructors inject the lateinit fields through the application's injector before
 * they fetch GatewayDao. The injectable constructor always enables backup, while the other takes
 * the flag as an argument. Of the write methods, only insert schedules a cloud backup through
 * runCloudBackup.
 */
package com.talraren.p406.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.WorkManager
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.TalrarenRoomDatabase
import com.talraren.p406.data.dao.GatewayDao
import com.talraren.p406.data.model.entities.Gateway
import com.talraren.p406.workers.UploadJsonBackupWorker
import javax.inject.Inject
import no.nordicsemi.android.mesh.MeshManagerApi

class GatewayRepository : BackupRepository {

    @Inject
    constructor(context: Context) : super(true) {
        (context.applicationContext as TalrarenApplication).androidInjector().inject(this)
        gatewayDao = database.gatewayDao()
    }

    @Inject
    internal lateinit var database: TalrarenRoomDatabase

    @Inject
    internal lateinit var meshManagerApi: MeshManagerApi

    @Inject
    internal lateinit var prefsRepo: PreferencesRepository

    @Inject
    internal lateinit var workManager: WorkManager

    private var gatewayDao: GatewayDao

    constructor(context: Context, doBackup: Boolean) : super(doBackup) {
        (context.applicationContext as TalrarenApplication).androidInjector().inject(this)
        gatewayDao = database.gatewayDao()
    }

    val gatewayFromId: LiveData<Gateway?>
        get() = gatewayDao.getGatewayFromPlantId(prefsRepo.currentSelectedPlantUid)

    fun getGatewayFromDuid(duid: String?): Gateway? {
        // A null, empty or whitespace-only duid returns null without querying the database.
        if (duid.isNullOrBlank()) return null
        return gatewayDao.getGatewayFromDuidSync(duid)
    }

    val plantGateway: Gateway?
        get() = gatewayDao.getGatewayFromPlantIdSync(prefsRepo.currentSelectedPlantUid)

    fun insertGateway(gateway: Gateway?) {
        // A null gateway throws NullPointerException here, and unlike insert, no backup is
        // scheduled.
        gatewayDao.insert(gateway!!)
    }

    fun insert(gateway: Gateway) {
        gatewayDao.insert(gateway)
        // The backup targets the gateway's own plant, not the selected one.
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, gateway.id_plant, false)
    }

    fun update(gateway: Gateway?) {
        gatewayDao.update(gateway!!)
    }

    fun delete(gateway: Gateway?) {
        // Null is ignored rather than passed to the DAO.
        if (gateway == null) return
        gatewayDao.delete(gateway)
    }

    val gatewayFromPlantIdSync: Gateway?
        get() = gatewayDao.getGatewayFromPlantIdSync(prefsRepo.currentSelectedPlantUid)

    val plantGatewaySync: Gateway?
        get() = gatewayDao.getGatewayFromPlantIdSync(prefsRepo.currentSelectedPlantUid)
}
