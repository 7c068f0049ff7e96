/*
 * Wraps the plant, ambient and profile DAOs of the Room database behind plain calls, with init
 * filling the injected fields from the application's injector before it takes the DAOs from the
 * database. Most methods pass straight through to the plant DAO. insertFirstPlantAndAmbient writes
 * a plant, its first ambient and a replacement profile in one transaction, and getPlantDetails
 * builds a raw SQL query counting the rows tied to a plant. updateAndRunCloud also hands work to
 * the inherited runCloudBackup, and associateVirtualSmartDevice makes a blocking call to the
 * backup API.
 */
package com.talraren.p406.data.repository

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.work.WorkManager
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.cloud.jsonmodel.toVirtualConfDoc
import com.talraren.p406.data.TalrarenRoomDatabase
import com.talraren.p406.data.dao.AmbientDao
import com.talraren.p406.data.dao.PlantDao
import com.talraren.p406.data.dao.ProfileDao
import com.talraren.p406.data.model.entities.Ambient
import com.talraren.p406.data.model.entities.Count
import com.talraren.p406.data.model.entities.Plant
import com.talraren.p406.data.model.entities.Profile
import com.talraren.p406.utils.ProfilePermissionType
import com.talraren.p406.utils.ProfileRoleType
import com.talraren.p406.workers.UploadJsonBackupWorker
import javax.inject.Inject
import timber.log.Timber

class PlantRepository(
        val context: Context
) : BackupRepository(true) {

    @Inject
    internal lateinit var workManager: WorkManager

    @Inject
    lateinit var database: TalrarenRoomDatabase

    @Inject
    lateinit var backupApi: BackupManagementApi

    /**
     * Assigned in init only after injection has set database, so these DAOs exist only once
     * construction completes.
     */
    private val plantDAO: PlantDao
    private val ambientDao: AmbientDao
    private val profileDao: ProfileDao

    /**
     * Throws IllegalArgumentException for a null or empty display name. Because Room's
     * runInTransaction rolls back when the block throws, either the plant, its ambient and the new
     * profile are all written or none is.
     */
    fun insertFirstPlantAndAmbient(plant: Plant) {
        require(plant.display_name != null && !TextUtils.isEmpty(plant.display_name)) { "Plant and plant name must not be null or empty" }

        database.runInTransaction {
            // The name lookup sits inside the transaction, so a plant whose name is already stored
            // leaves plant, ambient and profile all untouched.
            if (plantDAO.getPlantByName(plant.display_name!!) != null) {
                //Plant exists already, don't add it
                return@runInTransaction
            }
            plantDAO.insert(plant)
            // the returned ambients are not used
            ambientDao.getAllPlantAmbients(plant.id)
            ambientDao.insert(Ambient(0L, plant.id, plant.display_name, null, false))

            // delete previous profile an insert new
            profileDao.delete()

            // Four permissions here, whereas ProfileRepository.insertProfileForNewPlant also
            // grants ADMIN_INVITE.
            val perms = arrayListOf(ProfilePermissionType.USER_MANAGEMENT,
                    ProfilePermissionType.PLANT_RENAME,
                    ProfilePermissionType.DELETE_PLANT,
                    ProfilePermissionType.TIME_ZONE_MANAGEMENT)

            profileDao.insert(Profile(0L, ProfileRoleType.ONLY_INST_USER_LOGGED, "", "", perms, false))
        }
    }

    /**
     * Yields one Count per table because each branch carries a distinct table_name, so UNION
     * merges none of them. Ambients count only when id_parent is set. For example, a plant with
     * three such ambients and two gateways gives ambient=3, gateway=2 and 0 for the other four
     * tables.
     */
    fun getPlantDetails(plantId: String): List<Count> {
        val stringBuilder = StringBuilder("SELECT * FROM (")
        stringBuilder.append("SELECT 'ambient' as table_name, COUNT(*) as count")
        stringBuilder.append(" FROM ambient WHERE id_plant = ? AND id_parent NOT NULL")
        stringBuilder.append(" UNION SELECT 'device_green' as table_name, COUNT(*) as count")
        stringBuilder.append(" FROM device_green WHERE id_plant = ?")
        stringBuilder.append(" UNION SELECT 'device_mesh' as table_name, COUNT(*) as count")
        stringBuilder.append(" FROM device_mesh WHERE id_plant = ?")
        stringBuilder.append(" UNION SELECT 'device_wired' as table_name, COUNT(*) as count")
        stringBuilder.append(" FROM device_wired WHERE id_plant = ?")
        stringBuilder.append(" UNION SELECT 'plant_groups' as table_name, COUNT(*) as count")
        stringBuilder.append(" FROM plant_groups WHERE id_plant = ?")
        stringBuilder.append(" UNION SELECT 'gateway' as table_name, COUNT(*) as count")
        stringBuilder.append(" FROM gateway WHERE id_plant = ?")
        stringBuilder.append(" ) as count")
        // one argument for each of the six placeholders
        val query = SimpleSQLiteQuery(stringBuilder.toString(), Array(6) { plantId })
        return plantDAO.getCountViaQuery(query)
    }

    /**
     * A null plant is ignored, and update below behaves the same way.
     */
    fun delete(plant: Plant?) {
        plant?.let { plantDAO.delete(it) }
    }

    fun update(plant: Plant?) {
        plant?.let { plantDAO.update(it) }
    }

    /**
     * The backup runs even when plant is null, and it targets the currently selected plant's uid
     * rather than the id of the plant passed in.
     */
    fun updateAndRunCloud(plant: Plant?) {
        plant?.let { plantDAO.update(it) }
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, preferencesRepository.currentSelectedPlantUid, false)
    }

    /**
     * Each read of this property asks the DAO for a new LiveData.
     */
    val plants: LiveData<List<Plant>>
        get() = plantDAO.getPlants()

    fun getPlantsSync(): List<Plant> {
        return plantDAO.getAllPlants()
    }
    /**
     * The parameter is nullable, but a null id throws NullPointerException here, as it does in the
     * two lookups below.
     */
    fun getPlantFromId(idPlant: String?): LiveData<Plant> {
        return plantDAO.getPlantFromId(idPlant!!)
    }

    fun getPlantFromIdSync(idPlant: String?): Plant {
        return plantDAO.getPlant(idPlant!!)
    }

    fun getPlantFromNameSync(plantName: String?): Plant? {
        return plantDAO.getPlantByName(plantName!!)
    }

    fun getRootAmbientForPlant(idPlant: String): Ambient? {
        return ambientDao.getPlantRootAmbient(idPlant)
    }

    /**
     * A null plant throws NullPointerException rather than being skipped as in delete and update.
     */
    fun insert(plant: Plant?) {
        plantDAO.insert(plant!!)
    }

    fun deletePlants() {
        plantDAO.deletePlants()
    }

    /**
     * Retrofit's execute blocks the calling thread, so this must run off the Android main thread.
     * Any non-successful response is thrown as an Exception whose message is the error body text,
     * and a conf doc without dUid throws NullPointerException before any request.
     */
    @Throws(Exception::class)
    fun associateVirtualSmartDevice(p: Plant) {
        val confDoc = null.toVirtualConfDoc(p.id, p.secret, p.display_name)
        Timber.d("SET ASSOCIATIONS VIRTUAL CONFDOC INIT")
        val response = backupApi.setAssociations(confDoc.dUid!!, confDoc).execute()
        if (!response.isSuccessful) {
            throw Exception(response.errorBody()?.string())
        }
    }


    /**
     * Injection must come first: reading database before inject sets it would throw
     * UninitializedPropertyAccessException.
     */
    init {
        (context.applicationContext as TalrarenApplication).androidInjector().inject(this)
        plantDAO = database.plantDao()
        ambientDao = database.ambientDao()
        profileDao = database.profileDao()
    }
}
