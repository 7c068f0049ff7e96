/*
 * Repository over the Room DAOs for mesh, green and wired devices, their functions, activators and
 * cross links, and ambient chains. Each mutating method writes through a DAO and then usually
 * calls runCloudBackup with JsonType.ALL for a plant id, so a cloud upload is requested after the
 * local change. Many lookups scope themselves by preferencesRepository.currentSelectedPlantUid,
 * read at each call, so results follow whichever plant is selected at that moment. LiveData and
 * Flow getters pass the DAO's observable straight through, while the Sync and plain-value methods
 * query on the calling thread.
 */
package com.talraren.p406.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.WorkManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.TalrarenRoomDatabase
import com.talraren.p406.data.dao.AmbientDao
import com.talraren.p406.data.dao.DeviceGreenAndFunctionalitiesDao
import com.talraren.p406.data.dao.DeviceGreenDao
import com.talraren.p406.data.dao.DeviceGreenFunctionalitiesDao
import com.talraren.p406.data.dao.DeviceMeshActivatorDao
import com.talraren.p406.data.dao.DeviceMeshAndCrossLinkDao
import com.talraren.p406.data.dao.DeviceMeshAndInterfaceContactFunctionsDao
import com.talraren.p406.data.dao.DeviceMeshCardCrossRefDao
import com.talraren.p406.data.dao.DeviceMeshCrossLinkDao
import com.talraren.p406.data.dao.DeviceMeshDao
import com.talraren.p406.data.dao.DeviceMeshSystemFunctionDao
import com.talraren.p406.data.dao.DeviceWiredDao
import com.talraren.p406.data.dao.PlantAndDeviceGreenDao
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.ButtonFunctionPosition
import com.talraren.p406.data.model.ButtonFunctionType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.GaugeConfigStatus
import com.talraren.p406.data.model.entities.Ambient
import com.talraren.p406.data.model.entities.DeviceGreen
import com.talraren.p406.data.model.entities.DeviceGreenAndFunctionalities
import com.talraren.p406.data.model.entities.DeviceGreenFunctionalities
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.DeviceMeshActivator
import com.talraren.p406.data.model.entities.DeviceMeshAndInterfaceContactFunctions
import com.talraren.p406.data.model.entities.DeviceMeshCrossLink
import com.talraren.p406.data.model.entities.DeviceMeshSystemFunction
import com.talraren.p406.data.model.entities.DeviceWired
import com.talraren.p406.utils.Constants
import com.talraren.p406.workers.UploadJsonBackupWorker
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Both constructors run field injection before touching any DAO, because every DAO is obtained
 * from the injected database. The Boolean passed to the base constructor is fixed to true by the
 * single-argument form and supplied by the caller in the other.
 */
class DeviceRepository : BackupRepository {
    /**
     * Set by field injection in the constructors; it is passed to every runCloudBackup call made
     * here.
     */
    @Inject
    @JvmField
    var workManager: WorkManager? = null

    @Inject
    @JvmField
    var database: TalrarenRoomDatabase? = null
    /**
     * Only the single-argument constructor assigns this, and insertWiredByMeshId reads it with !!
     * to load the default wired device name.
     */
    private var mContext: Context? = null
    private lateinit var ambientDAO: AmbientDao
    private lateinit var deviceMeshDao: DeviceMeshDao
    private lateinit var deviceGreenDao: DeviceGreenDao
    private lateinit var deviceWiredDao: DeviceWiredDao
    /**
     * Nullable, and assigned only by the single-argument constructor; getDeviceGreenForBackup
     * dereferences it with !!.
     */
    private var plantAndDeviceGreenDao: PlantAndDeviceGreenDao? = null
    private lateinit var deviceGreenFunctionalitiesDao: DeviceGreenFunctionalitiesDao
    private lateinit var deviceGreenAndFunctionalitiesDao: DeviceGreenAndFunctionalitiesDao
    private lateinit var deviceMeshCardCrossRefDao: DeviceMeshCardCrossRefDao
    private lateinit var deviceMeshAndInterfaceContactFunctionsDao: DeviceMeshAndInterfaceContactFunctionsDao
    private lateinit var deviceMeshFunctionDao: DeviceMeshSystemFunctionDao
    private lateinit var deviceMeshActivatorDao: DeviceMeshActivatorDao
    private lateinit var deviceMeshCrossLinkDao: DeviceMeshCrossLinkDao
    private lateinit var deviceMeshAndCrossLinkDao: DeviceMeshAndCrossLinkDao

    /**
     * This form assigns every DAO field, including ambientDAO, plantAndDeviceGreenDao and the card
     * cross-ref DAO, which the two-argument form does not set.
     */
    constructor(context: Context) : super(true) {
        mContext = context
        (context.applicationContext as TalrarenApplication).androidInjector().inject(this)
        ambientDAO = database!!.ambientDao()
        deviceMeshDao = database!!.deviceMeshDao()
        deviceGreenDao = database!!.deviceGreenDao()
        deviceWiredDao = database!!.deviceWiredDao()
        plantAndDeviceGreenDao = database!!.plantAndDeviceGreenDao()
        deviceGreenFunctionalitiesDao = database!!.deviceGreenFunctionalitiesDao()
        deviceGreenAndFunctionalitiesDao = database!!.deviceGreenAndFunctionalitiesDao()
        deviceMeshCardCrossRefDao = database!!.deviceMeshCardCrossRefDao()
        deviceMeshAndInterfaceContactFunctionsDao =
            database!!.deviceMeshAndInterfaceContactFunctionsDao()
        deviceMeshFunctionDao = database!!.deviceMeshSystemFunctionDao()
        deviceMeshActivatorDao = database!!.deviceMeshActivatorDao()
        deviceMeshCrossLinkDao = database!!.deviceMeshCrossLinkDao()
        deviceMeshAndCrossLinkDao = database!!.deviceMeshAndCrossLinkDao()
    }

    /**
     * Leaves mContext, ambientDAO, plantAndDeviceGreenDao and deviceMeshCardCrossRefDao unset, so
     * an instance built this way needs the single-argument form's fields for insertWiredByMeshId,
     * getDeviceAmbientsParents and getDeviceGreenForBackup.
     */
    constructor(context: Context, doBackup: Boolean) : super(doBackup) {
        (context.applicationContext as TalrarenApplication).androidInjector().inject(this)
        deviceMeshDao = database!!.deviceMeshDao()
        deviceGreenDao = database!!.deviceGreenDao()
        deviceWiredDao = database!!.deviceWiredDao()
        deviceGreenFunctionalitiesDao = database!!.deviceGreenFunctionalitiesDao()
        deviceGreenAndFunctionalitiesDao = database!!.deviceGreenAndFunctionalitiesDao()
        deviceMeshAndInterfaceContactFunctionsDao =
            database!!.deviceMeshAndInterfaceContactFunctionsDao()
        deviceMeshFunctionDao = database!!.deviceMeshSystemFunctionDao()
        deviceMeshActivatorDao = database!!.deviceMeshActivatorDao()
        deviceMeshAndCrossLinkDao = database!!.deviceMeshAndCrossLinkDao()
        deviceMeshCrossLinkDao = database!!.deviceMeshCrossLinkDao()
    }

    //mesh
    fun insertMeshSync(deviceMesh: DeviceMesh, runBackup: Boolean = true): Long {
        // Returns the DAO's insert result. Passing runBackup = false skips the upload request, for
        // example when a caller inserts several meshes and backs up once.
        val id = deviceMeshDao.insert(deviceMesh)
        if (runBackup)
            runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, deviceMesh.id_plant, false)
        return id
    }

    fun deleteMesh(deviceMesh: DeviceMesh) {
        // The delete runs inside a transaction with its exception caught and printed, so a failed
        // delete does not propagate. If database is null, nothing is deleted.
        database?.runInTransaction {
            try {
                deviceMeshDao.delete(deviceMesh)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs outside the transaction and whether or not the delete succeeded.
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, deviceMesh.id_plant, false)
    }

    /**
     * Clears every mesh row through the DAO and, unlike the other mesh writers, requests no
     * backup.
     */
    fun deleteAllMeshDevices() {
        deviceMeshDao.deleteAll()
    }

    /**
     * plantStatus is forwarded unchanged as the last runCloudBackup argument; it defaults to false
     * as in the other calls.
     */
    fun updateMesh(deviceMesh: DeviceMesh, plantStatus: Boolean = false) {
        deviceMeshDao.update(deviceMesh)
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, deviceMesh.id_plant, plantStatus)
    }

    /**
     * Same update as updateMesh but with no backup request.
     */
    fun updateLocalMesh(deviceMesh: DeviceMesh) {
        deviceMeshDao.update(deviceMesh)
    }


    //green
    fun insertGreen(deviceGreen: DeviceGreen): Long {
        // The DAO returns a nullable id; the !! makes a null result throw here instead of
        // returning it.
        val newId = deviceGreenDao.insert(deviceGreen)!!
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, deviceGreen.id_plant, false)
        return newId
    }

    /**
     * Inserts a green device with a computed index and id plus four empty button slots, all in one
     * transaction, so either the whole set is written or none of it is.
     */
    fun insertGreenAndPreSetup(deviceGreen: DeviceGreen) {
        database!!.runInTransaction {
            // The index is 2 if the mesh already has any green device in this device's plant,
            // otherwise 1. For example, a mesh with no greens gives 1, and a mesh with one or
            // three greens gives 2.
            deviceGreen.index = if (deviceGreenDao.getGreenDevicesByDeviceMeshIdSync(
                    deviceGreen.id_device_mesh,
                    deviceGreen.id_plant!!
                ).size > 0
            ) 2 else 1
            // The new id is one above the highest green id in the currently selected plant, which
            // can differ from deviceGreen.id_plant used in the index query. If the maximum is 7,
            // the device gets 8.
            deviceGreen.id_device_green =
                deviceGreenDao.getMaxId(preferencesRepository.currentSelectedPlantUid) + 1
            deviceGreenDao.insert(deviceGreen)
            // One functionality row per position A0, A1, B0 and B1, each tied to the new green id
            // with both middle fields null, so later edits find a row to update by name and
            // parent.
            deviceGreenFunctionalitiesDao.insert(
                DeviceGreenFunctionalities(
                    deviceGreen.id_device_green,
                    null,
                    null,
                    ButtonFunctionPosition.A0
                )
            )
            deviceGreenFunctionalitiesDao.insert(
                DeviceGreenFunctionalities(
                    deviceGreen.id_device_green,
                    null,
                    null,
                    ButtonFunctionPosition.A1
                )
            )
            deviceGreenFunctionalitiesDao.insert(
                DeviceGreenFunctionalities(
                    deviceGreen.id_device_green,
                    null,
                    null,
                    ButtonFunctionPosition.B0
                )
            )
            deviceGreenFunctionalitiesDao.insert(
                DeviceGreenFunctionalities(
                    deviceGreen.id_device_green,
                    null,
                    null,
                    ButtonFunctionPosition.B1
                )
            )
            // The backup request is issued from inside the transaction block.
            deviceGreen.id_plant?.let {
                runCloudBackup(
                    workManager,
                    UploadJsonBackupWorker.JsonType.ALL,
                    deviceGreen.id_plant,
                    false
                )
            }
        }
    }

    /**
     * Reads the device by id and writes back only the new name within a single transaction. The
     * name may be null.
     */
    fun editGreenAndPreSetup(dgName: String?, dgId: Long) {
        database!!.runInTransaction {
            val deviceGreen = deviceGreenDao.getDeviceGreenByGreenIdSync(dgId)
            deviceGreen.name = dgName
            deviceGreenDao.update(deviceGreen)
        }
    }

    /**
     * Throws on a null name because of the !!. The mesh id and name are matched within the
     * currently selected plant.
     */
    fun getDeviceGreenByNameAndMeshId(dgName: String?, meshId: Long): DeviceGreen? {
        return deviceGreenDao.getDeviceGreenByNameAndMeshId(
            preferencesRepository.currentSelectedPlantUid,
            meshId,
            dgName!!
        )
    }

    /**
     * Resolves dgId to its green device only to learn its mesh id, then looks up a green with
     * dgName under that same mesh in the selected plant. The result may be the same device or
     * another one with that name. It throws if the plant uid or name is null.
     */
    fun getDeviceGreenByNameAndIdSync(dgName: String?, dgId: Long): DeviceGreen? {
        val currentSelectedPlantUid = preferencesRepository.currentSelectedPlantUid
        val deviceGreen = deviceGreenDao.getDeviceGreenByGreenIdSync(dgId)
        return deviceGreenDao.getDeviceGreenByNameAndMeshId(
            currentSelectedPlantUid!!,
            deviceGreen.id_device_mesh,
            dgName!!
        )
    }

    fun deleteGreen(deviceGreen: DeviceGreen) {
        deviceGreenDao.delete(deviceGreen)
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, deviceGreen.id_plant, false)
    }

    fun updateGreen(deviceGreen: DeviceGreen) {
        deviceGreenDao.update(deviceGreen)
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, deviceGreen.id_plant, false)
    }

    /**
     * Functionality rows carry no plant id, so the owning green device is loaded by
     * id_device_green to get the plant passed to the backup.
     */
    fun updateGreenFunctionalities(deviceGreenFunctionalities: DeviceGreenFunctionalities) {
        deviceGreenFunctionalitiesDao.update(deviceGreenFunctionalities)
        val device = deviceGreenDao.getDeviceGreenByGreenIdSync(deviceGreenFunctionalities.id_device_green)
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, device.id_plant, false)
    }

    /**
     * The !! makes a null name throw before the query runs.
     */
    fun getDeviceGreenFunctionalitiesByNameAndParentIdSync(
        parentId: Long,
        name: String?
    ): DeviceGreenFunctionalities? {
        return deviceGreenFunctionalitiesDao.getDeviceGreenFunctionalitiesByNameAndParentIdSync(
            parentId,
            name!!
        )
    }

    /**
     * Same steps as updateGreenFunctionalities.
     */
    fun updateDeviceGreenFunctionalities(dev: DeviceGreenFunctionalities): Long {
        deviceGreenFunctionalitiesDao.update(dev)
        val device = deviceGreenDao.getDeviceGreenByGreenIdSync(dev.id_device_green)
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, device.id_plant, false)
        // The return value is 0L in every case; it does not reflect the update.
        return 0L
    }

    /**
     * Inserts the row, then loads its green device so the backup can be tagged with that device's
     * plant.
     */
    fun insertGreenFunctionality(functionality: DeviceGreenFunctionalities) {
        deviceGreenFunctionalitiesDao.insert(functionality)
        val device =
            deviceGreenDao.getDeviceGreenByGreenIdSync(functionality.id_device_green)
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, device.id_plant, false)
    }


    //wired
    fun insertWiredByMeshId(dmId: Long): Long {
        // If no mesh matches in the selected plant, device is null and the wired row is built with
        // a null plant and null unicast address.
        val device = deviceMeshDao.getMeshDeviceByIdSync(preferencesRepository.currentSelectedPlantUid, dmId)
        // The wired id is the selected plant's maximum wired id plus one, for example 4 becomes 5.
        // The name comes from the command_wired string resource and the type is Cmd_Toggle. The
        // method returns this computed id, not the insert's result.
        val deviceWired = DeviceWired(
            dmId,
            getMaxDeviceWiredId() + 1,
            device?.id_plant,
            mContext!!.getString(R.string.command_wired),
            device?.unicast_address,
            ButtonFunctionType.Cmd_Toggle
        )
        deviceWiredDao.insert(deviceWired)
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, deviceWired.id_plant, false)
        return deviceWired.id_device_wired
    }

    fun insertWiredByMeshIdAndName(dmId: Long, devName: String?): Long {
        val device = deviceMeshDao.getMeshDeviceByIdSync(preferencesRepository.currentSelectedPlantUid, dmId)
        // Same construction as insertWiredByMeshId, but with the caller's name and the Scene
        // function type.
        val deviceWired = DeviceWired(
            dmId,
            deviceWiredDao.getMaxId(preferencesRepository.currentSelectedPlantUid) + 1,
            device?.id_plant,
            devName,
            device?.unicast_address,
            ButtonFunctionType.Scene
        )
        deviceWiredDao.insert(deviceWired)
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, deviceWired.id_plant, false)
        return deviceWired.id_device_wired
    }

    /**
     * Writes without any backup request and throws on a null argument.
     */
    fun insertWiredSync(deviceWired: DeviceWired?) {
        deviceWiredDao.insert(deviceWired!!)
    }

    fun deleteWired(deviceWired: DeviceWired) {
        deviceWiredDao.delete(deviceWired)
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, deviceWired.id_plant, false)
    }

    fun updateWired(deviceWired: DeviceWired) {
        deviceWiredDao.update(deviceWired)
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, deviceWired.id_plant, false)
    }

    //get all devices
    fun getDeviceGreenById(id: Long): LiveData<DeviceGreen?> {
        return deviceGreenDao.getDeviceGreenById(id)
    }

    /**
     * Uses the same DAO call as getDeviceGreenByGreenIdSync below; only the declared return
     * nullability differs.
     */
    fun getDeviceGreenByIdSync(id: Long): DeviceGreen? {
        return deviceGreenDao.getDeviceGreenByGreenIdSync(id)
    }

    fun getDeviceGreenByGreenIdSync(id: Long): DeviceGreen {
        return deviceGreenDao.getDeviceGreenByGreenIdSync(id)
    }


    fun getGreenDevicesByMeshId(id: Long): LiveData<List<DeviceGreen>> {
        return deviceGreenDao.getGreenDevicesByDeviceMeshId(id)
    }

    /**
     * Filters by the selected plant as well as the mesh id, unlike the LiveData variant above,
     * which passes only the id.
     */
    fun getGreenDevicesByMeshIdSync(id: Long): List<DeviceGreen> {
        return deviceGreenDao.getGreenDevicesByDeviceMeshIdSync(id, preferencesRepository.currentSelectedPlantUid)
    }

    fun getGreenDevicesSync(): List<DeviceGreen> {
        return deviceGreenDao.getGreenDevicesSync(preferencesRepository.currentSelectedPlantUid)
    }

    fun getMeshDeviceById(id: Long): LiveData<DeviceMesh> {
        return deviceMeshDao.getMeshDeviceById(id)
    }

    fun getDeviceById(id: Long): DeviceMesh {
        return deviceMeshDao.getDeviceById(id)
    }

    fun getMeshDeviceByUniCastAddressCrossRele(unicastAddressCrossRele: Int): LiveData<DeviceMesh> {
        return deviceMeshDao.getMeshDeviceByUniCastAddressCrossRele(unicastAddressCrossRele)
    }

    fun getMeshDeviceByIds(ids: List<Long>): List<DeviceMesh> {
        return deviceMeshDao.getMeshDeviceByIds(ids)
    }

    fun getMeshDeviceByUnicastAddressFlow(ids: List<Int>): Flow<List<DeviceMesh>?> {
        return deviceMeshDao.getMeshDeviceByUnicastAddressFlow(ids)
    }

    /**
     * Scoped to the selected plant, while getDeviceById and getMeshDeviceById query by id alone.
     */
    fun getMeshDeviceByIdSync(id: Long): DeviceMesh? {
        return deviceMeshDao.getMeshDeviceByIdSync(preferencesRepository.currentSelectedPlantUid, id)
    }

    fun getCurrentMeshDeviceAssociate(unicastAddressCrossRele: Int): DeviceMesh? {
        return deviceMeshDao.getCurrentMeshDeviceAssociate(unicastAddressCrossRele)
    }

    fun getDeviceMeshByUnicastAddress(unicastAddress: Int): DeviceMesh? {
        return deviceMeshDao.getDeviceMeshByUnicastAddress(unicastAddress)
    }

    fun getDeviceMeshByAddressSync(address: Long): List<DeviceMesh> {
        return deviceMeshDao.getDeviceMeshByAddressSync(preferencesRepository.currentSelectedPlantUid, address)
    }

    fun getMeshDeviceByNameSync(
        devName: String?,
        idAmbient: Long?
    ): DeviceMesh? {
        return deviceMeshDao.getDeviceMeshByNameSync(
            preferencesRepository.currentSelectedPlantUid,
            idAmbient!!,
            devName!!
        )
    }

    fun getMeshDeviceByNameCaseSensitiveSync(devName: String?): DeviceMesh? {
        return deviceMeshDao.getDeviceMeshByNameCaseSensitiveSync(
            preferencesRepository.currentSelectedPlantUid,
            devName!!
        )
    }

    /**
     * These two forms differ in scope: the first passes no plant to the DAO, and the second takes
     * the plant id from the caller.
     */
    fun getMeshDevicesSync() = deviceMeshDao.getMeshDevicesSync()
    fun getMeshDevicesByIdPlantSync(idPlant: String) =
        deviceMeshDao.getMeshDevicesByIdPlantSync(idPlant)

    fun getWiredDevicesByMeshIdSync(dmId: Long): List<DeviceWired> {
        return deviceWiredDao.getWiredDevicesByMeshIdSync(dmId, preferencesRepository.currentSelectedPlantUid)
    }

    fun getWiredDeviceByMeshIdSync(dmId: Long): DeviceWired? {
        return deviceWiredDao.getWiredDeviceByMeshIdSync(dmId)
    }

    fun getDeviceWiredById(id: Long): LiveData<DeviceWired> {
        return deviceWiredDao.getDeviceWiredById(id)
    }

    fun getDeviceWiredByWiredId(id: Long): LiveData<DeviceWired> {
        return deviceWiredDao.getDeviceWiredByWiredId(id)
    }

    fun getDeviceWiredByIdSync(id: Long): DeviceWired? {
        return deviceWiredDao.getDeviceWiredByIdSync(id)
    }

    fun getDeviceWiredByWiredIdSync(idWired: Long): DeviceWired? {
        return deviceWiredDao.getDeviceWiredByWiredIdSync(idWired)
    }

    fun getDeviceWiredByNameAndIdSync(dwId: Long, devName: String): DeviceWired? {
        return deviceWiredDao.getWiredDeviceByIdPlantIdAndNameSync(
            dwId,
            devName,
            preferencesRepository.currentSelectedPlantUid
        )
    }

    fun getWiredDeviceByMeshIdAndPlantIdSync(dmId: Long): DeviceWired? {
        return deviceWiredDao.getWiredDeviceByMeshIdAndPlantIdSync(dmId, preferencesRepository.currentSelectedPlantUid)
    }

    fun getWiredDeviceByIdsAndPlantIdSync(dwId: Long, dmId: Long): DeviceWired? {
        return deviceWiredDao.getWiredDeviceByIdsAndPlantIdSync(
            dwId,
            dmId,
            preferencesRepository.currentSelectedPlantUid
        )
    }

    fun getWiredDeviceByMeshIdAndNameSync(dmId: Long, deviceName: String): DeviceWired? {
        return deviceWiredDao.getWiredDeviceByMeshIdPlantIdAndNameSync(
            dmId,
            deviceName,
            preferencesRepository.currentSelectedPlantUid
        )
    }

    fun getWiredDeviceByIdsAndNameSync(
        dwId: Long,
        dmId: Long,
        name: String
    ): DeviceWired? {
        return deviceWiredDao.getWiredDeviceByIdsAndNameSync(
            dwId,
            dmId,
            name,
            preferencesRepository.currentSelectedPlantUid
        )
    }

    fun getDeviceGreenAndFunctionalitiesByGreenId(dgId: Long): LiveData<DeviceGreenAndFunctionalities> {
        return deviceGreenAndFunctionalitiesDao.loadDeviceGreenAndFunctionalitiesByGreenId(
            dgId
        )
    }

    fun getDeviceGreenAndFunctionalitiesByIdSync(dgId: Long): DeviceGreenAndFunctionalities? {
        return deviceGreenAndFunctionalitiesDao.loadDeviceGreenAndFunctionalitiesByGreenIdSync(
            dgId
        )
    }

    /**
     * Deletes a green device and its functionalities, then requests a backup for the selected
     * plant rather than for the device's own plant.
     */
    fun deleteDeviceGreenByIds(dgId: Long, dmId: Long) {
        // The functionality rows are removed before the green row, and the two deletes are not
        // wrapped in a transaction.
        deviceGreenFunctionalitiesDao.deleteGreenFunctionalitiesDevicesById(dgId)
        deviceGreenDao.deleteGreenDeviceByIds(dgId, dmId, preferencesRepository.currentSelectedPlantUid)
        runCloudBackup(
            workManager,
            UploadJsonBackupWorker.JsonType.ALL,
            preferencesRepository.currentSelectedPlantUid,
            false
        )
    }

    //ambienti
    fun getDeviceAmbientsParents(deviceId: Long, plantId: String): ArrayList<Long> {
        // Builds a list of ambient ids, starting with the device's own ambient and followed by
        // each ancestor. For example, ambient 5 with parent 3, and 3 with parent 0, gives [5, 3].
        var ambient: Ambient
        val dmAmbParents = ArrayList<Long>()
        val device = deviceMeshDao.getMeshDeviceByIdSync(plantId, deviceId)
        // The !! throws if the device's ambient, or any ancestor in the loop below, is not found
        // for plantId.
        ambient = ambientDAO.getAmbientSync(device?.id_ambient, plantId)!!
        dmAmbParents.add(ambient.id)
        // The walk stops at a parent id that is null or not positive, so 0 counts as "no parent".
        while (ambient.id_parent != null && ambient.id_parent!! > 0) {
            ambient = ambientDAO.getAmbientSync(ambient.id_parent, plantId)!!
            dmAmbParents.add(ambient.id)
        }

        return dmAmbParents
    }

    /**
     * Shared by insertWiredByMeshId; the next wired id is this value plus one.
     */
    fun getMaxDeviceWiredId() = deviceWiredDao.getMaxId(preferencesRepository.currentSelectedPlantUid)

    /**
     * These three backup getters each read the plant that is selected at call time. The green one
     * needs plantAndDeviceGreenDao, which only the single-argument constructor assigns.
     */
    fun getDeviceMeshForBackup() =
        deviceMeshAndInterfaceContactFunctionsDao.getDeviceMeshForBackup(preferencesRepository.currentSelectedPlantUid)

    fun getDeviceWiredForBackup() = deviceWiredDao.getDeviceWiredForBackup(preferencesRepository.currentSelectedPlantUid)

    fun getDeviceGreenForBackup() = plantAndDeviceGreenDao!!.load(preferencesRepository.currentSelectedPlantUid)

    fun getGreenDevicesByKey(qrKey: String?) = deviceGreenDao.getGreenDevicesByKey(qrKey!!)

    /**
     * coroutineScope does not switch dispatchers, so the blocking mesh query runs on the caller's
     * dispatcher.
     */
    suspend fun getMaxDevicesForPlant(deviceType: DeviceType? = null, ignoreDeviceType: Boolean = false): Int {
        return coroutineScope {
            // The check runs over whatever getMeshDevicesSync returns, which is not filtered by
            // plant here.
            val hasHat436 = DeviceMesh.allP436(getMeshDevicesSync())
            // The P436 limit applies only when allP436 holds and the type does not rule it out,
            // meaning ignoreDeviceType is true, deviceType is null, or DeviceType.is436 accepts
            // it. For example, allP436 true with a type that is436 rejects gives
            // Constants.MAX_DEVICES.
            return@coroutineScope if (hasHat436 && (ignoreDeviceType || deviceType == null || DeviceType.is436(deviceType))) Constants.MAX_DEVICES_P436 else Constants.MAX_DEVICES
        }
    }

    fun getMeshDevicesByTypeSync(idPlant: String?, types: List<ApplicationType>) =
        deviceMeshDao.getMeshDevicesByTypeSync(idPlant!!, types)

    fun getMeshDevicesByType(idPlant: String?, types: List<ApplicationType>) =
        deviceMeshDao.getMeshDevicesByType(idPlant!!, types)

    fun getMeshDevicesWithFunctionsByTypeSync(idPlant: String?, types: List<ApplicationType>) =
        deviceMeshDao.getMeshDevicesWithFunctionsByTypeSync(idPlant!!, types)

    fun getMeshDeviceByUnicastAddress(unicastAdresses: List<Int>) =
        deviceMeshDao.getMeshDeviceByUnicastAddress(unicastAdresses)

    /**
     * Wrapped in coroutineScope only to make it suspendable; the DAO call still runs on the
     * caller's dispatcher.
     */
    suspend fun getDeviceWithInterfaceContactFunctions(id: Long) =
        coroutineScope { deviceMeshAndInterfaceContactFunctionsDao.get(id) }

    fun getDeviceWithInterfaceContactFunctionsFlow(
        id: Long
    ): Flow<DeviceMeshAndInterfaceContactFunctions> {
        return deviceMeshAndInterfaceContactFunctionsDao.getFlow(id)
    }

    /**
     * Same DAO call as the suspend variant, callable from non-coroutine code.
     */
    fun getDeviceWithInterfaceContactFunctionsSyncr(
        id: Long
    ): DeviceMeshAndInterfaceContactFunctions? {
        return deviceMeshAndInterfaceContactFunctionsDao.get(id)
    }

    /**
     * Returns the DAO's insert result after requesting a backup for the selected plant.
     */
    fun insertFunction(func: DeviceMeshSystemFunction): Long {
        val result = deviceMeshFunctionDao.insert(func)
        runCloudBackup(
            workManager,
            UploadJsonBackupWorker.JsonType.ALL,
            preferencesRepository.currentSelectedPlantUid,
            false
        )
        return result
    }

    /**
     * Passing cloudBackup = false skips the backup request, so callers can batch several updates
     * and back up once.
     */
    fun updateFunction(func: DeviceMeshSystemFunction, cloudBackup: Boolean = true) {
        deviceMeshFunctionDao.update(func)
        if (cloudBackup) {
            runCloudBackup(
                workManager,
                UploadJsonBackupWorker.JsonType.ALL,
                preferencesRepository.currentSelectedPlantUid,
                false
            )
        }
    }

    fun deleteFunction(id: Long) {
        deviceMeshFunctionDao.delete(id)
        runCloudBackup(
            workManager,
            UploadJsonBackupWorker.JsonType.ALL,
            preferencesRepository.currentSelectedPlantUid,
            false
        )
    }

    suspend fun getActivatorFunction(id: Long) =
        coroutineScope { deviceMeshActivatorDao.getById(id) }

    fun getSystemFunctionsById(dmId: Long) = deviceMeshFunctionDao.getSystemFunctionsById(dmId)

    fun getSystemFunctionByDeviceMeshId(dmId: Long) =
        deviceMeshFunctionDao.getSystemFunctionByDeviceMeshId(dmId)

    fun getSystemFunctionById(dmId: Long) = deviceMeshFunctionDao.getSystemFunctionById(dmId)
    /**
     * No backup here; callers that insert activators call runActivatorsBackup afterwards to
     * request one upload for the selected plant.
     */
    fun insertActivator(activator: DeviceMeshActivator) = deviceMeshActivatorDao.insert(activator)
    fun runActivatorsBackup() {
        runCloudBackup(
            workManager,
            UploadJsonBackupWorker.JsonType.ALL,
            preferencesRepository.currentSelectedPlantUid,
            false
        )
    }

    /**
     * Overloads the system-function updateFunction by parameter type. It updates an activator and
     * then requests a backup, both on the caller's dispatcher.
     */
    suspend fun updateFunction(activator: DeviceMeshActivator) {
        coroutineScope {
            deviceMeshActivatorDao.update(activator)
            runCloudBackup(
                workManager,
                UploadJsonBackupWorker.JsonType.ALL,
                preferencesRepository.currentSelectedPlantUid,
                false
            )
        }
    }

    fun activatorsLiveData(idDeviceMesh: Long) =
        deviceMeshActivatorDao.getActivatorsLiveData(idDeviceMesh)

    fun insertDeviceMeshCrossLink(dmCrossLink: DeviceMeshCrossLink): Long {
        val result = deviceMeshCrossLinkDao.insert(dmCrossLink)
        runCloudBackup(
            workManager,
            UploadJsonBackupWorker.JsonType.ALL,
            preferencesRepository.currentSelectedPlantUid,
            false
        )
        return result
    }

    fun deleteDeviceMeshCrossLink(dmCrossLink: DeviceMeshCrossLink?) {
        // A null link returns at once, with no delete and no backup request.
        dmCrossLink ?: return
        deviceMeshCrossLinkDao.delete(dmCrossLink)
        runCloudBackup(
            workManager, UploadJsonBackupWorker.JsonType.ALL,
            preferencesRepository.currentSelectedPlantUid,
            false
        )
    }

    fun getDeviceMeshLinks(deviceId: Long) = deviceMeshAndCrossLinkDao.load(deviceId)
    fun getAllDeviceMeshLinks() = deviceMeshAndCrossLinkDao.getAll()

    /**
     * getGaugeConfigurationStatus is declared twice, once as a plain function and once as an
     * extension. On the JVM both would compile to the same name and List parameter, so the JvmName
     * on the plain wrapper avoids a platform declaration clash.
     */
    companion object {
        @JvmName("getGaugeConfigurationStatusOf") fun getGaugeConfigurationStatus(receiver: List<DeviceMesh>?) = receiver.getGaugeConfigurationStatus()
        // Decides the gauge status from the apptype values in the list, checking conditions in a
        // fixed order of precedence.
        fun List<DeviceMesh>?.getGaugeConfigurationStatus():
                GaugeConfigStatus {
            if (this == null)
                return GaugeConfigStatus.NoGaugeFound

            // Any Energy_Load device wins outright, whatever production or exchange devices are
            // also present.
            val consumption = firstOrNull { it.apptype == ApplicationType.Energy_Load }
            if (consumption != null)
                return GaugeConfigStatus.Consumption

            val production =
                firstOrNull { it.apptype == ApplicationType.Energy_Production }
            val exchange =
                firstOrNull { it.apptype == ApplicationType.Energy_Exchange }

            // Also covers an empty list, which ends up here as NoGaugeFound, the same as a null
            // list.
            if (production == null && exchange == null)
                return GaugeConfigStatus.NoGaugeFound

            if (production != null && exchange == null)
                return GaugeConfigStatus.ProductionOnly

            if (production == null && exchange != null)
                return GaugeConfigStatus.ExchangeOnly

            // Reached only when there is no Energy_Load device and at least one Energy_Production
            // and one Energy_Exchange device are present.
            return GaugeConfigStatus.AllOk
        }
    }

    /**
     * Both the plant and the ambient come from the caller; the selected plant is not consulted.
     */
    fun getDevicesMeshByAmbient(
        idPlant: String,
        ambientId: Long
    ) = deviceMeshDao.getAmbientMeshDevices(idPlant, ambientId)

}
