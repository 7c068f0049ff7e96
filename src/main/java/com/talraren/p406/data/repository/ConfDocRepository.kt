/*
 * Stores configuration documents through ConfDocDao. Only insert can schedule a cloud backup;
 * update and delete write to the DAO alone. Both constructors inject the database before taking
 * the DAO, differing only in the doBackup flag passed to the superclass.
 */
package com.talraren.p406.data.repository

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.WorkManager
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.TalrarenRoomDatabase
import com.talraren.p406.data.dao.ConfDocDao
import com.talraren.p406.data.model.entities.ConfDoc
import com.talraren.p406.workers.UploadJsonBackupWorker
import javax.inject.Inject

class ConfDocRepository : BackupRepository {

    @Inject
    lateinit var database: TalrarenRoomDatabase
    @Inject
    lateinit var workManager: WorkManager

    private val confDocDao: ConfDocDao

    constructor(context: Context) : super(true){
        (context.applicationContext as TalrarenApplication).androidInjector().inject(this)
        confDocDao = database.confDocDao()
    }

    constructor(context: Context, doBackup: Boolean): super(doBackup){
        (context.applicationContext as TalrarenApplication).androidInjector().inject(this)
        confDocDao = database.confDocDao()
    }


    @WorkerThread
    fun insert(confDoc: ConfDoc, cloudUpload: Boolean? = true): Long {
        val id = confDocDao.insert(confDoc)

        if(cloudUpload == true)
            // The backup is tagged with the document's own id_plant rather than the selected
            // plant, and the status is always false. A null or false cloudUpload skips it.
            runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, confDoc.id_plant, false)

        return id
    }

    @WorkerThread
    fun update(confDoc: ConfDoc){
        // Writes without requesting a backup.
        confDocDao.update(confDoc)
    }

    @WorkerThread
    fun delete(confDoc: ConfDoc){
        confDocDao.delete(confDoc)
    }

    @WorkerThread
    fun getConfDocForPlant(): ConfDoc? {
        // Reads the document for whichever plant uid the preferences currently hold; null when it
        // has none.
        return confDocDao.getConfDocForPlant(preferencesRepository.getCurrentSelectedPlantUid())
    }


}
