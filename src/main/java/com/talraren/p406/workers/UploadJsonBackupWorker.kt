/*
 * Builds JSON backups of one plant's stored configuration from the Room database. For the full
 * backup in on-disk mode it writes them as files under the app's first external files directory;
 * otherwise it uploads them one by one through BackupManagementApi. The companion's enqueue
 * helpers cancel earlier work by tag, then pack the type, plant uid, disk flag, ConfDoc exclusion
 * and optional plant status into the request's input data. doWork injects the dependencies, reads
 * that data back and dispatches by type to one backup method. Each backup method collects (json,
 * backup name) pairs and hands them to executeFlow, which uploads them synchronously and turns the
 * outcome into a WorkManager Result.
 */
package com.talraren.p406.workers

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.JsonParser
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.GatewayNrfMeshRepository
import com.talraren.p406.ble.viewmodel.NrfMeshRepository
import com.talraren.p406.cloud.JSON
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.cloud.jsonmodel.BackupWifiConfDoc
import com.talraren.p406.cloud.jsonmodel.toBackupConfDoc
import com.talraren.p406.cloud.jsonmodel.toBackupDbAmbient
import com.talraren.p406.cloud.jsonmodel.toBackupDbCards
import com.talraren.p406.cloud.jsonmodel.toBackupDbGreen
import com.talraren.p406.cloud.jsonmodel.toBackupDbGroups
import com.talraren.p406.cloud.jsonmodel.toBackupDbMesh
import com.talraren.p406.cloud.jsonmodel.toBackupDbMeshCross
import com.talraren.p406.cloud.jsonmodel.toBackupDbWired
import com.talraren.p406.cloud.jsonmodel.toBackupRelationships
import com.talraren.p406.cloud.jsonmodel.toBackupRxtx
import com.talraren.p406.cloud.jsonmodel.toBackupWifiConfDoc
import com.talraren.p406.cloud.model.PlantDto
import com.talraren.p406.data.TalrarenRoomDatabase
import com.talraren.p406.data.model.TalrarenBackupName
import com.talraren.p406.data.model.entities.Gateway
import com.talraren.p406.data.model.entities.Plant
import com.talraren.p406.data.model.entities.Profile
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.data.repository.ProfileRepository
import com.talraren.p406.utils.NetworkImportExportUtils
import com.talraren.p406.utils.TalrarenUnauthorizedException
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.IOException
import java.net.UnknownHostException
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import no.nordicsemi.android.mesh.MeshManagerApi
import timber.log.Timber

/**
 * Worker.doWork runs on a WorkManager background thread, so the blocking Room queries, the
 * runBlocking mesh export and the synchronous HTTP calls in this class all run inline there.
 */
class UploadJsonBackupWorker(
    private val ctx: Context,
    workerParameters: WorkerParameters
) : Worker(ctx, workerParameters) {

    companion object {
        /**
         * Sent as the model argument of all three save-backup calls in executeFlow.
         */
        const val MODEL = "BLEG"

        /**
         * Keys of the request's input data. createRequest writes them, and doWork and backupAll
         * read them back, so both sides must use these same constants.
         */
        private const val EXCLUDE_CONFDOC = "exclude_confdoc"
        private const val WORK_TYPE = "backup_work"
        private const val SAVE_ON_DISK = "saveondisk"
        private const val PLANTUID = "plantUid"
        private const val PLANT_STATUS = "plantstatus"

        /**
         * Every request from createRequest carries this tag, and forceUploadJson also uses it as
         * the unique work name, so cancelling by it stops queued backups of any type.
         */
        const val BACKUP_WORK_TAG = "backup_work"

        /**
         * Cancels every queued or running backup of this worker, whatever its type.
         */
        @JvmStatic
        fun endWork(manager: WorkManager) {
            manager.cancelAllWorkByTag(BACKUP_WORK_TAG)
        }

        /**
         * Enqueues a backup without a unique name, after cancelling older work. For ALL every
         * backup is cancelled; for any other type, only requests tagged with that type's name are
         * cancelled. A null plantStatus leaves its key out, so doWork falls back to the stored
         * plant status. The returned id lets callers observe this request.
         */
        @JvmStatic
        fun uploadJson(
            manager: WorkManager,
            jsonType: JsonType,
            plantUid: String,
            plantStatus: Boolean? = null
        ): UUID {
            when (jsonType) {
                JsonType.ALL -> manager.cancelAllWorkByTag(BACKUP_WORK_TAG)
                else -> manager.cancelAllWorkByTag(jsonType.name)
            }

            // saveOnDisk is false here, so doWork takes the plant uid from the input data rather
            // than from preferences.
            val request = createRequest(jsonType, plantUid, false, plantStatus)

            manager.enqueue(request)

            return request.id
        }

        /**
         * Cancels like uploadJson, but then enqueues as unique work named BACKUP_WORK_TAG with
         * REPLACE, so a pending unique backup is replaced by this one. plantStatus is required, so
         * a full backup from here always overwrites the plant's stored status. excludeConfDoc can
         * drop the ConfDoc entry from that full backup.
         */
        fun forceUploadJson(
            manager: WorkManager,
            jsonType: JsonType,
            plantUid: String,
            plantStatus: Boolean,
            excludeConfDoc: Boolean =  false,
        ): UUID {
            when (jsonType) {
                JsonType.ALL -> manager.cancelAllWorkByTag(BACKUP_WORK_TAG)
                else -> manager.cancelAllWorkByTag(jsonType.name)
            }

            val request = createRequest(jsonType, plantUid, false, plantStatus, excludeConfDoc)
            manager.beginUniqueWork(BACKUP_WORK_TAG, ExistingWorkPolicy.REPLACE, request).enqueue()

            return request.id
        }

        /**
         * Enqueues with saveOnDisk true and plant status true. In that mode doWork uses the plant
         * selected in preferences, so plantUid is stored in the data but not read. Only the ALL
         * type writes files; other types still upload.
         */
        @JvmStatic
        fun writeJson___ONLYUSEFORTEST(manager: WorkManager, jsonType: JsonType, plantUid: String) {
            when (jsonType) {
                JsonType.ALL -> manager.cancelAllWorkByTag(BACKUP_WORK_TAG)
                else -> manager.cancelAllWorkByTag(jsonType.name)
            }

            manager.enqueue(createRequest(jsonType, plantUid, true, true, false))
        }

        /**
         * Packs the parameters into input Data and tags the request twice. The type-name tag is
         * what the cancel calls in the enqueue helpers match. For example, CONFDOC yields the tags
         * backup_work and CONFDOC.
         */
        private fun createRequest(
            jsonType: JsonType,
            plantUid: String,
            saveOnDisk: Boolean = false,
            plantStatus: Boolean?,
            excludeConfDoc: Boolean = false
        ): OneTimeWorkRequest {
            val dataBuilder = Data.Builder()
                .putBoolean(SAVE_ON_DISK, saveOnDisk)
                .putString(WORK_TYPE, jsonType.name)
                .putString(PLANTUID, plantUid)
                .putBoolean(EXCLUDE_CONFDOC, excludeConfDoc)
            // Only a non-null status is stored; doWork notices its absence through the default
            // value it passes to getBoolean.
            if (plantStatus != null) {
                dataBuilder.putBoolean(PLANT_STATUS, plantStatus)
            }
            val data = dataBuilder.build()

            return OneTimeWorkRequest.Builder(UploadJsonBackupWorker::class.java)
                .addTag(BACKUP_WORK_TAG)
                .addTag(jsonType.name)
                .setInputData(data)
                .build()
        }

    }

    /**
     * These fields are filled by the application's Android injector at the start of doWork;
     * reading any of them earlier throws UninitializedPropertyAccessException.
     */
    @Inject internal lateinit var JSON: JSON
    @Inject internal lateinit var backupManagementApi: BackupManagementApi
    @Inject internal lateinit var gwNrfMeshRepository: GatewayNrfMeshRepository
    @Inject internal lateinit var meshManagerApi: MeshManagerApi
    @Inject internal lateinit var nrfMeshRepository: NrfMeshRepository
    @Inject internal lateinit var preferencesRepository: PreferencesRepository
    @Inject internal lateinit var profileRepository: ProfileRepository
    @Inject internal lateinit var roomDatabase: TalrarenRoomDatabase

    /**
     * Each value travels by its name in the input data and in a request tag. CARD has no branch in
     * doWork, so a CARD request ends in failure; cards are backed up only as part of ALL.
     */
    enum class JsonType {
        CONFDOC, AMBIENT, GREEN, MESH, WIRED, WIFI, CARD, ALL, RXTX
    }

    private var stopped = false

    /**
     * Injection comes first because every path below reads injected fields. runAttemptCount counts
     * earlier runs of this request. With the check below, a backup runs at most four times (counts
     * 0 to 3), and the fifth run fails at once.
     */
    override fun doWork(): Result {
        (ctx.applicationContext as TalrarenApplication).androidInjector().inject(this)

        if (runAttemptCount > 3) return Result.failure()

        val saveOnDisk = inputData.getBoolean(SAVE_ON_DISK, false)

        val workType = inputData.getString(WORK_TYPE)

        // With saveOnDisk the uid comes from the selected plant in preferences. Otherwise a
        // missing PLANTUID key throws NullPointerException here, outside any try, so the exception
        // leaves doWork instead of becoming a retry.
        val uid = if (saveOnDisk)
            preferencesRepository.currentSelectedPlantUid
        else
            inputData.getString(PLANTUID)!!

        val plant = getPlant(uid!!)
        // Without a stored key, the default is the plant's current status, or true if no plant row
        // exists. Example: no key and plant.status false gives false.
        val plantStatus = inputData.getBoolean(PLANT_STATUS, plant?.status ?: true)

        when (workType) {
            JsonType.CONFDOC.name -> return backupConfDoc(uid)
            JsonType.AMBIENT.name -> return backupDbAmbient(uid)
            JsonType.GREEN.name -> return backupDbGreen(uid)
            // MESH runs two uploads, but the first Result is discarded, so only the mesh cross
            // upload decides success, retry or failure.
            JsonType.MESH.name -> {
                backupDbMesh(uid)
                return backupDbMeshCross(uid)
            }
            JsonType.WIRED.name -> return backupDbWired(uid)
            JsonType.WIFI.name -> return backupWifiConfDoc(uid)
            JsonType.ALL.name -> return backupAll(uid, saveOnDisk, plantStatus)
            JsonType.RXTX.name -> return backupRxTx(uid)
        }

        // Reached for CARD and for any stored name not matched above.
        Timber.d("WORK OF TYPE $workType IS UNKNOWN!")
        return Result.failure()
    }

    /**
     * Called by WorkManager when this work is cancelled or stopped; it logs the type of the
     * stopped work and sets the flag.
     */
    override fun onStopped() {
        stopped = true
        val workType = inputData.getString(WORK_TYPE)
        Timber.d("ON STOPPED $workType")
        super.onStopped()
    }

    /**
     * Uploads the ConfDoc only when the plant, its gateway and a ConfDoc row all exist; any
     * missing one ends in success with nothing uploaded. Any Throwable raised before or while
     * calling executeFlow becomes retry. The other single-type methods below follow the same
     * pattern.
     */
    private fun backupConfDoc(plantUid: String): Result {
        try {
            val (plant, gw) = getPlantAndGateway(plantUid)
            if (plant == null || gw == null) return Result.success()

            val jsonList = mutableListOf<Pair<String, String>>()

            // The let block ends with jsonList.add, which returns a non-null Boolean, so the elvis
            // return runs only when the DAO returns null.
            roomDatabase.confDocDao().getConfDocForPlant(plantUid)?.let { confDoc ->
                val confDocJson = confDoc.toBackupConfDoc(preferencesRepository, plant, gw)

                jsonList.add(
                    Pair(
                        JSON.gson.toJson(confDocJson),
                        TalrarenBackupName.CUSTOM_ID_CONFDOC.value
                    )
                )
            } ?: return Result.success()

            // executeFlow takes the plant uid for every upload call from this object.
            val plantDto = PlantDto()
            plantDto.setPlantuid(plantUid)
            plantDto.setPlantdisplayname(plant.display_name)
            plantDto.setInstallerremoteaccess(true)

            val res = Result.success()
            // executeFlow has finished all uploads when it returns, so disposing afterwards only
            // releases the completed subscription.
            val pair = executeFlow(plantDto, jsonList, res)
            pair.first?.dispose()
            return pair.second
        } catch (t: Throwable) {
            return Result.retry()
        }
    }

    /**
     * Only the plant is required here; a null gateway is passed on to the converter. An empty
     * ambient list is still uploaded, whereas backupAll skips it.
     */
    private fun backupDbAmbient(plantUid: String): Result {
        try {
            val (plant, gw) = getPlantAndGateway(plantUid)
            if (plant == null) return Result.success()

            val jsonList = mutableListOf<Pair<String, String>>()

            roomDatabase.ambientDao().getAmbientsForBackup(plantUid)?.let { ambientList ->
                val ambientsJson = ambientList.toBackupDbAmbient(preferencesRepository, plant, gw)

                jsonList.add(
                    Pair(
                        JSON.gson.toJson(ambientsJson),
                        TalrarenBackupName.CUSTOM_ID_AMBIENT.value
                    )
                )
            } ?: return Result.success()

            val plantDto = PlantDto()
            plantDto.setPlantuid(plantUid)
            plantDto.setPlantdisplayname(plant.display_name)
            plantDto.setInstallerremoteaccess(true)

            val res = Result.success()
            val pair = executeFlow(plantDto, jsonList, res)
            pair.first?.dispose()
            return pair.second
        } catch (t: Throwable) {
            return Result.retry()
        }
    }

    private fun backupDbGreen(plantUid: String): Result {
        try {
            val (plant, gw) = getPlantAndGateway(plantUid)
            if (plant == null) return Result.success()

            val jsonList = mutableListOf<Pair<String, String>>()

            // If the loaded row has no devices, greenDb is null and Gson writes the text null.
            // That text is not blank, so executeFlow still uploads it.
            roomDatabase.plantAndDeviceGreenDao().load(plantUid)?.let { greens ->
                val greenDb = greens.devices?.let {
                    it.toBackupDbGreen(preferencesRepository, plant, gw)
                }
                jsonList.add(Pair(JSON.gson.toJson(greenDb), TalrarenBackupName.CUSTOM_ID_GREEN.value))
            } ?: return Result.success()

            val plantDto = PlantDto()
            plantDto.setPlantuid(plantUid)
            plantDto.setPlantdisplayname(plant.display_name)
            plantDto.setInstallerremoteaccess(true)

            val res = Result.success()
            val pair = executeFlow(plantDto, jsonList, res)
            pair.first?.dispose()
            return pair.second
        } catch (t: Throwable) {
            return Result.retry()
        }
    }

    /**
     * Uploads mesh devices with their interface contact functions under CUSTOM_ID_MESH. Its only
     * caller, doWork's MESH branch, ignores the Result.
     */
    private fun backupDbMesh(plantUid: String): Result {
        try {
            val (plant, gw) = getPlantAndGateway(plantUid)
            if (plant == null) return Result.success()

            val meshList = roomDatabase
                .deviceMeshAndInterfaceContactFunctionsDao()
                .getDeviceMeshForBackup(plantUid)

            val jsonList = mutableListOf<Pair<String, String>>()

            meshList?.let {
                val jsonMeshDb = it.toBackupDbMesh(preferencesRepository, plant, gw)

                jsonList.add(Pair(JSON.gson.toJson(jsonMeshDb), TalrarenBackupName.CUSTOM_ID_MESH.value))
            } ?: return Result.success()

            val plantDto = PlantDto()
            plantDto.setPlantuid(plantUid)
            plantDto.setPlantdisplayname(plant.display_name)
            plantDto.setInstallerremoteaccess(true)

            val res = Result.success()
            val pair = executeFlow(plantDto, jsonList, res)
            pair.first?.dispose()
            return pair.second
        } catch (t: Throwable) {
            return Result.retry()
        }
    }

    /**
     * Unlike the other single-type methods, a null device list does not stop the upload. Both mesh
     * and jsonMeshCrossDb become null, and the entry is sent as the text null.
     */
    private fun backupDbMeshCross(plantUid: String): Result {
        try {
            val plant = getPlant(plantUid)
            if (plant == null) return Result.success()

            val jsonList = mutableListOf<Pair<String, String>>()

            val meshList = roomDatabase
                .deviceMeshAndInterfaceContactFunctionsDao()
                .getDeviceMeshForBackup(plantUid)

            // Rows without a deviceMesh are dropped before conversion.
            val mesh = meshList?.mapNotNull { it.deviceMesh }

            val jsonMeshCrossDb = mesh?.let {
                it.toBackupDbMeshCross(preferencesRepository, plant)
            }

            jsonList.add(Pair(JSON.gson.toJson(jsonMeshCrossDb), TalrarenBackupName.CUSTOM_ID_MESH_CROSS.value))

            val plantDto = PlantDto()
            plantDto.setPlantuid(plantUid)
            plantDto.setPlantdisplayname(plant.display_name)
            plantDto.setInstallerremoteaccess(true)

            val res = Result.success()
            val pair = executeFlow(plantDto, jsonList, res)
            pair.first?.dispose()
            return pair.second
        } catch (t: Throwable) {
            return Result.retry()
        }
    }

    /**
     * Uploads wired devices under CUSTOM_ID_WIRED. A missing plant or a null DAO result gives
     * success, and errors give retry.
     */
    private fun backupDbWired(plantUid: String): Result {
        try {
            val (plant, gw) = getPlantAndGateway(plantUid)
            if (plant == null) return Result.success()

            val jsonList = mutableListOf<Pair<String, String>>()

            roomDatabase.deviceWiredDao()
                .getDeviceWiredForBackup(plantUid)?.let { listDevices ->
                val wiredJson = listDevices.toBackupDbWired(preferencesRepository, plant, gw)

                jsonList.add(Pair(JSON.gson.toJson(wiredJson), TalrarenBackupName.CUSTOM_ID_WIRED.value))
            } ?: return Result.success()

            val plantDto = PlantDto()
            plantDto.setPlantuid(plantUid)
            plantDto.setPlantdisplayname(plant.display_name)
            plantDto.setInstallerremoteaccess(true)

            val res = Result.success()
            val pair = executeFlow(
                plantDto, jsonList, res
            )
            pair.first?.dispose()
            return pair.second
        } catch (t: Throwable) {
            return Result.retry()
        }
    }

    /**
     * Needs no gateway; the converter receives only the preferences.
     */
    private fun backupWifiConfDoc(plantUid: String): Result {
        try {
            val jsonList = mutableListOf<Pair<String, String>>()

            val (plant, _) = getPlantAndGateway(plantUid)
            if (plant == null) return Result.success()

            roomDatabase.wifiConfDao().getWifiConfSync(plantUid)?.let { wifiConf ->
                val wifiConfDoc = wifiConf.toBackupWifiConfDoc(preferencesRepository)

                // Passing the class makes Gson serialize with the declared BackupWifiConfDoc type.
                jsonList.add(Pair(
                    JSON.gson.toJson(wifiConfDoc, BackupWifiConfDoc::class.java),
                        TalrarenBackupName.CUSTOM_ID_WIFI.value
                ))

            } ?: return Result.success()

            val plantDto = PlantDto()
            plantDto.setPlantuid(plantUid)
            plantDto.setPlantdisplayname(plant.display_name)
            plantDto.setInstallerremoteaccess(true)

            val res = Result.success()
            val pair = executeFlow(plantDto, jsonList, res)
            pair.first?.dispose()
            return pair.second
        } catch (t: Throwable) {
            return Result.retry()
        }
    }

    /**
     * Uploads the configuration steps together with the plant's unicast and group-address
     * blacklists. The blacklists are read only when steps exist, and the mesh manager is passed to
     * the converter.
     */
    private fun backupRxTx(plantUid: String): Result {
        try {
            val jsonList = mutableListOf<Pair<String, String>>()

            val plant = getPlant(plantUid)
            if (plant == null) return Result.success()

            roomDatabase.configurationStepsDao().getConfStepsForPlant(plantUid)?.let { rxtxList ->
                val unicastList = roomDatabase.unicastBlacklistItemDao().getUnicastBlacklistForPlant(plantUid)
                val gaddrList = roomDatabase.gaddrBlacklistItemDao().getGaddrBlacklistForPlant(plantUid)

                val rxtxJson = rxtxList.toBackupRxtx(preferencesRepository, plant, unicastList, gaddrList, meshManagerApi)

                jsonList.add(Pair(JSON.gson.toJson(rxtxJson), TalrarenBackupName.CUSTOM_ID_RXTX_VERSION.value))

            } ?: return Result.success()

            val plantDto = PlantDto()
            plantDto.setPlantuid(plantUid)
            plantDto.setPlantdisplayname(plant.display_name)
            plantDto.setInstallerremoteaccess(true)

            val res = Result.success()
            val pair = executeFlow(plantDto, jsonList, res)
            pair.first?.dispose()
            return pair.second
        } catch (t: Throwable) {
            return Result.retry()
        }
    }

    /**
     * Builds every backup entry for the plant into one list, then either writes all of them to
     * disk or uploads them in list order. Missing optional data just leaves an entry out, except
     * that the mesh, mesh cross and groups entries are always added. A
     * TalrarenUnauthorizedException escaping these steps fails the work with SESSION_CANCELED; any
     * other Throwable gives retry.
     */
    private fun backupAll(plantUid: String, saveOnDisk: Boolean, plantStatus: Boolean): Result {
        try {
            val (plant, gw) = getPlantAndGateway(plantUid)
            if (plant == null) return Result.success()

            // The status is saved before any entry is built, so the converters receive the updated
            // plant object. The stored value also stays changed if a later step fails.
            plant.status = plantStatus
            roomDatabase.plantDao().update(plant)

            val jsonList = mutableListOf<Pair<String, String>>()

            // Only forceUploadJson can set this to true; the other helpers store false.
            if (!inputData.getBoolean(EXCLUDE_CONFDOC, false)){
                roomDatabase.confDocDao().getConfDocForPlant(plantUid)?.let { confDoc ->
                    val confDocJson = confDoc.toBackupConfDoc(preferencesRepository, plant, gw)

                    jsonList.add(
                        Pair(
                            JSON.gson.toJson(confDocJson),
                            TalrarenBackupName.CUSTOM_ID_CONFDOC.value
                        )
                    )
                }
            }

            // An empty ambient list adds no entry here, unlike backupDbAmbient.
            roomDatabase.ambientDao().getAmbientsForBackup(plantUid)?.let { ambientList ->
                if (ambientList.isNotEmpty()) {
                    val ambientsJson = ambientList.toBackupDbAmbient(preferencesRepository, plant, gw)

                    jsonList.add(
                        Pair(
                            JSON.gson.toJson(ambientsJson),
                            TalrarenBackupName.CUSTOM_ID_AMBIENT.value
                        )
                    )
                }
            }

            roomDatabase.plantAndDeviceGreenDao().load(plantUid)?.let { greens ->
                val greenDb = greens.devices?.let {
                    it.toBackupDbGreen(preferencesRepository, plant, gw)
                }
                jsonList.add(Pair(JSON.gson.toJson(greenDb), TalrarenBackupName.CUSTOM_ID_GREEN.value))
            }

            val meshList = roomDatabase
                .deviceMeshAndInterfaceContactFunctionsDao()
                .getDeviceMeshForBackup(plantUid)

            // When meshList is null, jsonMeshDb is null and the mesh entry is added as the text
            // null.
            val jsonMeshDb = meshList?.let {
                it.toBackupDbMesh(preferencesRepository, plant, gw)
            }

            jsonList.add(Pair(JSON.gson.toJson(jsonMeshDb), TalrarenBackupName.CUSTOM_ID_MESH.value))

            val jsonMeshCrossDb = meshList?.let { list ->
                val mesh = list.mapNotNull { it.deviceMesh }

                mesh.toBackupDbMeshCross(preferencesRepository, plant)
            }

            jsonList.add(Pair(JSON.gson.toJson(jsonMeshCrossDb), TalrarenBackupName.CUSTOM_ID_MESH_CROSS.value))

            roomDatabase.deviceWiredDao()
                .getDeviceWiredForBackup(plantUid)?.let { listDevices ->
                val wiredJson = listDevices.toBackupDbWired(preferencesRepository, plant, gw)

                jsonList.add(Pair(JSON.gson.toJson(wiredJson), TalrarenBackupName.CUSTOM_ID_WIRED.value))
            }

            roomDatabase.wifiConfDao().getWifiConfSync(plantUid)?.let { wifiConf ->
                val wifiConfDoc = wifiConf.toBackupWifiConfDoc(preferencesRepository)

                jsonList.add(
                    Pair(
                        JSON.gson.toJson(wifiConfDoc),
                        TalrarenBackupName.CUSTOM_ID_WIFI.value
                    )
                )
            }

            // The cards, their cross references and checksums are read with DAO calls that take no
            // plant uid. executeFlow later drops this entry unless the profile is admin.
            roomDatabase.cardAndDevicesMeshDao().getAll()?.let { cardAndDevicesMesh ->
                val crossRef = roomDatabase.deviceMeshCardCrossRefDao().getRelations()
                val checkSums = roomDatabase.checkSumDao().getCheckSums()

                val cardJson = cardAndDevicesMesh.toBackupDbCards(preferencesRepository, plant, crossRef, checkSums)

                jsonList.add(Pair(JSON.gson.toJson(cardJson), TalrarenBackupName.CUSTOM_ID_CARDS.value))
            }

            roomDatabase.deviceMeshAndCrossLinkDao().getAll()?.let { relationships ->
                val meshAndCrossLinks = meshList?.map { it.deviceMesh }

                if (meshAndCrossLinks != null) {
                    val relationshipsJson = relationships.toBackupRelationships(meshAndCrossLinks, preferencesRepository, plant)

                    jsonList.add(Pair(JSON.gson.toJson(relationshipsJson), TalrarenBackupName.CUSTOM_ID_RELATIONSHIPS.value))
                }
            }

            // The groups result has no null check; its converted form is always added.
            val groups = roomDatabase
                .groupsDao()
                .getSyncGroups()
            val groupsJson = groups.toBackupDbGroups(preferencesRepository, plant, gw)

            jsonList.add(Pair(JSON.gson.toJson(groupsJson), TalrarenBackupName.CUSTOM_ID_GROUPS.value))

            // runBlocking makes the worker thread wait for the export, so the entry is in the list
            // before the steps below run.
            runBlocking {
                val meshJsonStr = NetworkImportExportUtils.exportMeshNetwork(
                    meshManagerApi,
                    nrfMeshRepository,
                    gwNrfMeshRepository,
                    preferencesRepository
                )

                // The JSON is written again without its formatting; the names in it keep their
                // spaces. A null export throws here and the outer catch turns it into a retry.
                val meshJsonDb = JsonParser.parseString(meshJsonStr!!).toString()

                jsonList.add(Pair(meshJsonDb, TalrarenBackupName.CUSTOM_ID_MESH_NETWORK.value))
            }

            /*
            Backup also RX_TX json
             */
            val rxtxList = roomDatabase.configurationStepsDao().getConfStepsForPlant(plantUid)
            // Both blacklists are read even when there are no configuration steps; they are used
            // only when rxtxList is non-null.
            val unicastList = roomDatabase.unicastBlacklistItemDao().getUnicastBlacklistForPlant(plantUid)
            val gaddrList = roomDatabase.gaddrBlacklistItemDao().getGaddrBlacklistForPlant(plantUid)

            rxtxList?.let {
                val rxtxJson = it.toBackupRxtx(preferencesRepository, plant, unicastList, gaddrList, meshManagerApi)

                jsonList.add(Pair(JSON.gson.toJson(rxtxJson), TalrarenBackupName.CUSTOM_ID_RXTX_VERSION.value))
            }

            val plantDto = PlantDto()
            plantDto.setPlantuid(plantUid)
            plantDto.setPlantdisplayname(plant.display_name)
            plantDto.setInstallerremoteaccess(true)

            var res = Result.success()

            // Disk mode skips executeFlow entirely, so the card filter and the uploads are not
            // applied, and res stays success.
            if (saveOnDisk) {
                val list = ContextCompat.getExternalFilesDirs(ctx, null)

                val filesDir = list.firstOrNull()

                // A null first directory, as getExternalFilesDirs can return when storage is
                // unavailable, writes nothing and still returns success. Otherwise every .json
                // file already in the directory is deleted first, so the folder holds only this
                // backup.
                filesDir?.let { dir ->
                    dir.list { _, name ->
                        name?.endsWith(".json") ?: false
                    }?.forEach { File(list.first(), it).delete() }

                    // Each entry becomes a file named after its backup name plus .json. For
                    // example, the groups entry is written to its CUSTOM_ID_GROUPS value followed
                    // by .json.
                    jsonList.forEach { pair ->
                        File(dir, "${pair.second}.json").writeText(pair.first)
                    }
                }

                return res
            } else {

                var disposable: Disposable? = null
                try {
                    val pair = executeFlow(plantDto, jsonList, res)
                    // res now holds what the uploads decided: success, retry or failure.
                    res = pair.second
                    disposable = pair.first
                } catch (e: UnknownHostException) {
                    e.printStackTrace()
                    // SESSION_CANCELED is placed in the output data of the failed work, where
                    // observers of the WorkInfo can read it.
                    return Result.failure(
                        Data.Builder()
                            .putBoolean(
                                "SESSION_CANCELED", true
                            )
                            .build()
                    )
                }

                disposable ?: return res
                disposable.dispose()
                return res
            }
        } catch (ep: TalrarenUnauthorizedException) {
            // Ends the work without further attempts and marks SESSION_CANCELED in the output
            // data.
            ep.printStackTrace()
            return Result.failure(
                Data.Builder()
                    .putBoolean(
                        "SESSION_CANCELED", true
                    )
                    .build()
            )
        } catch (t: Throwable) {
            return Result.retry()
        }

    }

    /**
     * Runs two separate synchronous lookups, and either result can be null on its own. Each caller
     * decides whether a missing gateway stops its backup.
     */
    private fun getPlantAndGateway(plantUid: String): Pair<Plant?, Gateway?> {
        val plant = roomDatabase.plantDao().getPlant(plantUid)
        val gw = roomDatabase.gatewayDao().getGatewayFromPlantIdSync(plantUid)

        return Pair(plant, gw)
    }

    private fun getPlant(plantUid: String): Plant? = roomDatabase.plantDao().getPlant(plantUid)

    /**
     * Uploads each (json, backup name) pair in list order and returns the subscription with the
     * resulting Result. fromIterable with no scheduler runs the whole stream on the calling thread
     * inside subscribe, so every upload is done when subscribe returns. Kotlin evaluates Pair's
     * arguments left to right, so res is read after subscribe and carries any change the callbacks
     * made.
     */
    private fun executeFlow(
        plantDto: PlantDto,
        jsonPair: MutableList<Pair<String, String>>,
        result: Result
    ): Pair<Disposable?, Result> {
        // Every call site passes success; the callbacks only ever replace it with retry or
        // failure.
        var res = result
        return Pair(Flowable.fromIterable(jsonPair)
            .onErrorReturn {
                if (it is TalrarenUnauthorizedException) {
                    preferencesRepository.clearAll()

                    val broadcastIntent = Intent()
                    broadcastIntent.action = "TALRAREN_UNAUTH_FILTER"
                    applicationContext.sendBroadcast(broadcastIntent)
                }
                Pair("", "")
            }
            .filter { pair ->
                val profile = profileRepository.profile

                // Drops the cards entry, matched by backup name ignoring case, when the current
                // profile is not admin; all other entries pass. The profile is read again for each
                // entry.
                val excludeCards = pair.second.equals(TalrarenBackupName.CUSTOM_ID_CARDS.value,
                    ignoreCase = true) && !Profile.isAdmin(profile)

                !excludeCards
            }
            .subscribe({ pair ->
                if (pair.first.isNotBlank()) {

                    val profile = profileRepository.profile

                    // The cards entry of an admin goes to saveBackupAdmin. Any other entry goes to
                    // saveBackupAdminCommon when Profile.isJustAdmin holds, and otherwise to
                    // saveBackupInstCommon. Example: an admin profile for which isJustAdmin is
                    // false sends the mesh entry to saveBackupInstCommon.
                    val call = if (pair.second.equals(TalrarenBackupName.CUSTOM_ID_CARDS.value,
                            ignoreCase = true) && Profile.isAdmin(profile)
                    ) {
                        backupManagementApi.saveBackupAdmin(
                            plantDto.plantuid,
                            MODEL,
                            pair.second,
                            pair.first,
                            null,
                            preferencesRepository.duid
                        )
                    } else if (Profile.isJustAdmin(profile)) {
                        backupManagementApi.saveBackupAdminCommon(
                            plantDto.plantuid,
                            MODEL,
                            pair.second,
                            pair.first,
                            null,
                            preferencesRepository.duid
                        )
                    } else {
                        backupManagementApi.saveBackupInstCommon(
                            plantDto.plantuid,
                            MODEL,
                            pair.second,
                            pair.first,
                            null,
                            preferencesRepository.duid
                        )
                    }

                    // Blocking Retrofit execute on the worker thread. An exception thrown here
                    // leaves this callback and reaches the error callback, and no later entries
                    // are uploaded.
                    val response = call.execute()

                    if (!response.isSuccessful) {
                        // A 409 broadcasts TALRAREN_PLANT_LOCKED_FILTER and throws, which ends the
                        // stream. That exception is not an IOException, so the error callback
                        // leaves res as it was. For example, a 409 on the first entry returns
                        // success with nothing uploaded.
                        if (response.code() == 409) {
                            val broadcastIntent = Intent()
                            broadcastIntent.action = "TALRAREN_PLANT_LOCKED_FILTER"
                            applicationContext.sendBroadcast(broadcastIntent)

                            throw Exception("Plant already locked")
                        }else {
                            // Any other unsuccessful response marks the work for retry, but the
                            // remaining entries are still uploaded.
                            res = Result.retry()
                        }
                    }
                } else
                    res = Result.retry()
            }, { ex ->
                ex.printStackTrace()

                // UnknownHostException fails the work instead of retrying, and any other I/O
                // error retries it. Other errors leave res unchanged.
                if (ex is UnknownHostException) {
                    res = Result.failure()
                } else if (ex is IOException) {
                    res = Result.retry()
                }

                // Same handling as in onErrorReturn: clear the stored session data and broadcast
                // TALRAREN_UNAUTH_FILTER. The action string must match the receiver's filter.
                if (ex is TalrarenUnauthorizedException) {
                    preferencesRepository.clearAll()

                    val broadcastIntent = Intent()
                    broadcastIntent.action = "TALRAREN_UNAUTH_FILTER"
                    applicationContext.sendBroadcast(broadcastIntent)
                }
            }), res
        )
    }

}
