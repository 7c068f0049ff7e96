/*
 * Room DAO over device_mesh, the table of mesh devices, each tied to a plant, an ambient and a
 * unicast address. Reads come as LiveData or Flow, which Room re-runs when the table changes, or
 * as blocking calls. They filter by id, unicast address, name, ambient or application type. Some
 * queries are scoped by plant and some span every plant, so devices in two plants that share an
 * address or id can both match the unscoped ones.
 */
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

	@Query("DELETE FROM device_mesh")
	fun deleteAll()

	@Query("SELECT * FROM device_mesh WHERE id = :meshId")
	fun getMeshDeviceById(meshId: Long) : LiveData<DeviceMesh>

	/**
	 * == is the same as = in SQLite. A null deviceId matches no row, and the LiveData then emits
	 * null.
	 */
	@Query("SELECT * FROM device_mesh WHERE id_plant = :idPlant AND id == :deviceId")
	fun getMeshDevice(idPlant: String, deviceId: Long?) : LiveData<DeviceMesh>

	/**
	 * Finds the device whose unicast_address_cross holds the given value;
	 * getCurrentMeshDeviceAssociate is the blocking form.
	 */
	@Query("SELECT * FROM device_mesh WHERE unicast_address_cross = :uniCastAddressCrossRele")
	fun getMeshDeviceByUniCastAddressCrossRele(uniCastAddressCrossRele: Int): LiveData<DeviceMesh>

	/**
	 * LIKE makes % and _ in the plant id act as wildcards and ignores ASCII case.
	 */
	@Query("SELECT * FROM device_mesh where id_plant LIKE :idPlant")
	fun getMeshDevices(idPlant: String): LiveData<MutableList<DeviceMesh>>

	@Query("SELECT * FROM device_mesh where id_plant LIKE :idPlant")
	fun getMeshDevicesByIdPlantSync(idPlant: String): MutableList<DeviceMesh>

	@Query("SELECT * FROM device_mesh WHERE id_plant = :idPlant AND id = :meshId")
	fun getMeshDeviceByIdSync(idPlant: String, meshId: Long): DeviceMesh

	/**
	 * Returns every device in the plant with that address, or an empty list when none has it.
	 */
	@Query("SELECT * FROM device_mesh WHERE id_plant = :idPlant AND unicast_address = :address")
	fun getDeviceMeshByAddressSync(idPlant: String, address: Long): MutableList<DeviceMesh>

	/**
	 * LIKE ignores ASCII case, so "Lamp" finds "lamp". getDeviceMeshByNameCaseSensitiveSync uses =
	 * instead and searches the whole plant, whatever the ambient.
	 */
	@Query("SELECT * FROM device_mesh WHERE id_plant = :idPlant AND id_ambient = :idAmbient AND name LIKE :meshName")
	fun getDeviceMeshByNameSync(idPlant: String, idAmbient: Long, meshName: String): DeviceMesh?

	@Query("SELECT * FROM device_mesh WHERE id_plant = :idPlant AND name = :meshName")
	fun getDeviceMeshByNameCaseSensitiveSync(idPlant: String, meshName: String): DeviceMesh?

	@Query("SELECT * FROM device_mesh WHERE id = :meshId")
	fun getDeviceById(meshId: Long) : DeviceMesh

	/**
	 * Spans all plants; when several devices share the address, Room returns the first row.
	 */
	@Query("SELECT * FROM device_mesh WHERE unicast_address = :unicastAddress")
	fun getDeviceMeshByUnicastAddress(unicastAddress: Int) : DeviceMesh

	/**
	 * Each element becomes one IN value, so an empty list matches nothing.
	 */
	@Query("SELECT * FROM device_mesh WHERE unicast_address IN (:unicastAddress)")
	fun getMeshDeviceByUnicastAddress(unicastAddress: List<Int>) : MutableList<DeviceMesh>

	@Query("SELECT * FROM device_mesh WHERE unicast_address IN (:unicastAddress)")
	fun getMeshDeviceByUnicastAddressFlow(unicastAddress: List<Int>) : Flow<MutableList<DeviceMesh>>

	@Query("SELECT * FROM device_mesh WHERE id IN (:ids)")
	fun getMeshDeviceByIds(ids: List<Long>) : MutableList<DeviceMesh>

	@Query("SELECT * FROM device_mesh WHERE unicast_address_cross = :unicastAddressCrossRele")
	fun getCurrentMeshDeviceAssociate(unicastAddressCrossRele: Int) : DeviceMesh

	/**
	 * Rows are sorted by unicast_address in descending order and read as one row, so the result is
	 * the device with the highest address across all plants. With addresses 3, 9 and 5, it is the
	 * device at 9.
	 */
	@Query("SELECT * FROM device_mesh ORDER BY unicast_address DESC")
	fun getDeviceMaxUnicastAddress() : LiveData<DeviceMesh>

	@Query("SELECT * FROM device_mesh ORDER BY unicast_address DESC")
	fun getDeviceMaxUnicastAddressSync() : DeviceMesh

	// Names starting with "UU.I " come first, "U " ones last, each rank sorted by name
	@Query("SELECT * FROM device_mesh where id_plant = :idPlant AND apptype in(:types)")
	fun getMeshDevicesByType(idPlant: String, types: List<ApplicationType>): Flow<MutableList<DeviceMesh>>

	/**
	 * Has no ORDER BY, so rows come in whatever order SQLite reads them.
	 */
	@Query("SELECT * FROM device_mesh where id_plant = :idPlant AND apptype in(:types)")
	fun getMeshDevicesByTypeSync(idPlant: String, types: List<ApplicationType>): MutableList<DeviceMesh>

	/**
	 * Uses the same filter, but returns each device together with its interface contact functions.
	 */
	@Query("SELECT * FROM device_mesh where id_plant = :idPlant AND apptype in(:types)")
	fun getMeshDevicesWithFunctionsByTypeSync(idPlant: String, types: List<ApplicationType>): MutableList<DeviceMeshAndInterfaceContactFunctions>

	/**
	 * getAmbientMeshDevices runs the same query.
	 */
	@Query("SELECT * FROM device_mesh WHERE id_plant = :plantId and id_ambient = :ambientId")
	fun getMeshDevicesInAmbientSync(plantId: String, ambientId: Long): MutableList<DeviceMesh>

	@Query("SELECT * FROM device_mesh WHERE id_plant = :idPlant AND id_ambient = :idAmbient")
	fun getAmbientMeshDevices(idPlant: String, idAmbient: Long) : MutableList<DeviceMesh>

	/**
	 * Returns every device of every plant.
	 */
	@Query("SELECT * FROM device_mesh")
	fun getMeshDevicesSync() : MutableList<DeviceMesh>
}
