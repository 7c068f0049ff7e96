package com.talraren.p406.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.DeviceMeshAndInterfaceContactFunctions
import kotlinx.coroutines.flow.Flow

@Dao
interface DeviceMeshDao {
	@Insert
	fun insert(deviceMesh: DeviceMesh): Long

	@Update
	fun update(deviceMesh: DeviceMesh)

	@Delete
	fun delete(deviceMesh: DeviceMesh)

	@Query("DELETE FROM deviceMesh")
	fun deleteAll()

	@Query("SELECT * FROM deviceMesh WHERE dmId = :meshId")
	fun getMeshDeviceById(meshId: Long) : LiveData<DeviceMesh>

	@Query("SELECT * FROM deviceMesh WHERE dmId = :deviceId AND idPlant = :idPlant")
	fun getMeshDevice(idPlant: String, deviceId: Long?) : LiveData<DeviceMesh>

	@Query("SELECT * FROM deviceMesh WHERE uniCastAddressCrossRele = :uniCastAddressCrossRele")
	fun getMeshDeviceByUniCastAddressCrossRele(uniCastAddressCrossRele: Int): LiveData<DeviceMesh>

	@Query("SELECT * FROM deviceMesh WHERE idPlant = :idPlant")
	fun getMeshDevices(idPlant: String): LiveData<MutableList<DeviceMesh>>

	@Query("SELECT * FROM deviceMesh WHERE idPlant = :idPlant")
	fun getMeshDevicesByIdPlantSync(idPlant: String): MutableList<DeviceMesh>

	@Query("SELECT * FROM deviceMesh WHERE dmId = :meshId AND idPlant = :idPlant")
	fun getMeshDeviceByIdSync(idPlant: String, meshId: Long): DeviceMesh

	@Query("SELECT * FROM deviceMesh WHERE meshAddress = :address AND idPlant = :idPlant")
	fun getDeviceMeshByAddressSync(idPlant: String, address: Long): MutableList<DeviceMesh>

	/**
	 * idAmbient is non-null here, so the search is always limited to that ambient. NOCASE folds
	 * ASCII letters only.
	 */
	@Query("SELECT * FROM deviceMesh WHERE idPlant = :idPlant AND devName = :meshName COLLATE NOCASE AND (:idAmbient IS NULL OR idAmbient = :idAmbient) LIMIT 1")
	fun getDeviceMeshByNameSync(idPlant: String, idAmbient: Long, meshName: String): DeviceMesh?

	@Query("SELECT * FROM deviceMesh WHERE idPlant = :idPlant AND devName = :meshName LIMIT 1")
	fun getDeviceMeshByNameCaseSensitiveSync(idPlant: String, meshName: String): DeviceMesh?

	@Query("SELECT * FROM deviceMesh WHERE dmId = :meshId")
	fun getDeviceById(meshId: Long) : DeviceMesh

	/**
	 * Not scoped by plant. If several devices share an address, LIMIT 1 returns any one of them.
	 */
	@Query("SELECT * FROM deviceMesh WHERE meshAddress = :unicastAddress LIMIT 1")
	fun getDeviceMeshByUnicastAddress(unicastAddress: Int) : DeviceMesh

	/**
	 * An empty list becomes IN() and matches no devices.
	 */
	@Query("SELECT * FROM deviceMesh WHERE meshAddress IN(:unicastAddress)")
	fun getMeshDeviceByUnicastAddress(unicastAddress: List<Int>) : MutableList<DeviceMesh>

	@Query("SELECT * FROM deviceMesh WHERE meshAddress IN(:unicastAddress)")
	fun getMeshDeviceByUnicastAddressFlow(unicastAddress: List<Int>) : Flow<MutableList<DeviceMesh>>

	@Query("SELECT * FROM deviceMesh WHERE dmId IN(:ids)")
	fun getMeshDeviceByIds(ids: List<Long>) : MutableList<DeviceMesh>

	/**
	 * Matches only if the newest dmId in the whole table also has that address. For example, if
	 * the newest dmId 12 is at address 5 and the argument is 7, no row is returned.
	 */
	@Query("SELECT * FROM deviceMesh WHERE meshAddress = :unicastAddressCrossRele AND dmId = (SELECT MAX(dmId) FROM deviceMesh)")
	fun getCurrentMeshDeviceAssociate(unicastAddressCrossRele: Int) : DeviceMesh

	/**
	 * Picks the row with the highest dmId across all plants. meshAddress plays no part in the
	 * choice.
	 */
	@Query("SELECT * FROM deviceMesh WHERE dmId = (SELECT MAX(dmId) FROM deviceMesh)")
	fun getDeviceMaxUnicastAddress() : LiveData<DeviceMesh>

	@Query("SELECT * FROM deviceMesh WHERE dmId = (SELECT MAX(dmId) FROM deviceMesh)")
	fun getDeviceMaxUnicastAddressSync() : DeviceMesh

	// Names starting with "UU.I " come first, "U " ones last, each rank sorted by name
	@Query("SELECT * FROM deviceMesh WHERE idPlant = :idPlant AND type IN(:types) ORDER BY CASE WHEN TRIM(devName) LIKE 'UU.I %' THEN 2 WHEN TRIM(devName) LIKE 'UU.%' THEN 1 WHEN TRIM(devName) LIKE 'U %' THEN 0 ELSE 1 END DESC, devName COLLATE NOCASE ASC")
	fun getMeshDevicesByType(idPlant: String, types: List<ApplicationType>): Flow<MutableList<DeviceMesh>>

	/**
	 * This uses the same ranking as getMeshDevicesByType. CASE takes the first WHEN that matches,
	 * so 'UU.I %' must stay ahead of 'UU.%'. Names matching no pattern share rank 1 with the 'UU.'
	 * ones. TRIM drops edge spaces and LIKE ignores ASCII case, so "  u lamp" ranks last.
	 */
	@Query("SELECT * FROM deviceMesh WHERE idPlant = :idPlant AND type IN(:types) ORDER BY CASE WHEN TRIM(devName) LIKE 'UU.I %' THEN 2 WHEN TRIM(devName) LIKE 'UU.%' THEN 1 WHEN TRIM(devName) LIKE 'U %' THEN 0 ELSE 1 END DESC, devName COLLATE NOCASE ASC")
	fun getMeshDevicesByTypeSync(idPlant: String, types: List<ApplicationType>): MutableList<DeviceMesh>

	/**
	 * The same ranking, applied to applianceName in the appliance table.
	 */
	@Query("SELECT * FROM appliance WHERE idPlant = :idPlant AND applianceType IN(:types) ORDER BY CASE WHEN TRIM(applianceName) LIKE 'UU.I %' THEN 2 WHEN TRIM(applianceName) LIKE 'UU.%' THEN 1 WHEN TRIM(applianceName) LIKE 'U %' THEN 0 ELSE 1 END DESC, applianceName COLLATE NOCASE ASC")
	fun getMeshDevicesWithFunctionsByTypeSync(idPlant: String, types: List<ApplicationType>): MutableList<DeviceMeshAndInterfaceContactFunctions>

	/**
	 * The same ranking, limited to a single ambient.
	 */
	@Query("SELECT * FROM deviceMesh WHERE idPlant = :plantId AND idAmbient = :ambientId ORDER BY CASE WHEN TRIM(devName) LIKE 'UU.I %' THEN 2 WHEN TRIM(devName) LIKE 'UU.%' THEN 1 WHEN TRIM(devName) LIKE 'U %' THEN 0 ELSE 1 END DESC, devName COLLATE NOCASE ASC")
	fun getMeshDevicesInAmbientSync(plantId: String, ambientId: Long): MutableList<DeviceMesh>

	/**
	 * The literals are compared with the stored type column, so each one must match how its
	 * ApplicationType is stored.
	 */
	@Query("SELECT * FROM deviceMesh WHERE idPlant = :idPlant AND type IN('COVER_MONO', 'COVER_BI', 'COVERVB_MONO', 'COVERVB_BI', 'MODULAR_COVER', 'LIGHT_VARIABLE', 'LIGHT_ON_OFF', 'FAN_COIL', 'FORCEDVENTIL', 'SCENE_ACTUATOR', 'SCENE_ACTUATOR_VV') AND idAmbient = :idAmbient ORDER BY CASE WHEN TRIM(devName) LIKE 'UU.I %' THEN 2 WHEN TRIM(devName) LIKE 'UU.%' THEN 1 WHEN TRIM(devName) LIKE 'U %' THEN 0 ELSE 1 END DESC, devName COLLATE NOCASE ASC")
	fun getAmbientMeshDevices(idPlant: String, idAmbient: Long) : MutableList<DeviceMesh>

	/**
	 * Returns the devices of every plant.
	 */
	@Query("SELECT * FROM deviceMesh")
	fun getMeshDevicesSync() : MutableList<DeviceMesh>
}
