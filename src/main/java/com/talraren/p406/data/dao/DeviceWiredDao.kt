/*
 * Room DAO over device_wired, the wired devices that belong to a plant and hang off a mesh device
 * through id_device_mesh. Rows carry two identifiers, the id column and id_device_wired, and each
 * lookup matches one of them. The blocking lookups combine id, mesh id, plant and name in various
 * ways, and the LiveData reads re-run whenever the table changes.
 */
package com.talraren.p406.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.talraren.p406.data.model.entities.DeviceWired

@Dao
interface DeviceWiredDao {
    /**
     * Returns nothing, so callers cannot get the new rowid from this call.
     */
    @Insert
    fun insert(deviceWired: DeviceWired)

    @Update
    fun update(deviceWired: DeviceWired)

    /**
     * Returns the number of rows removed.
     */
    @Delete
    fun delete(deviceWired: DeviceWired): Int

    @Query("DELETE FROM device_wired WHERE id = :idWired")
    fun deleteWiredDeviceById(idWired: Long)

    /**
     * Matches id; getDeviceWiredByWiredId runs the same query.
     */
    @Query("SELECT * FROM device_wired WHERE id = :id")
    fun getDeviceWiredById(id: Long): LiveData<DeviceWired>

    @Query("SELECT * FROM device_wired WHERE id = :idWired")
    fun getDeviceWiredByIdSync(idWired: Long): DeviceWired?

	@Query("SELECT * FROM device_wired WHERE id_plant = :idPlant AND name = :wiredName")
	fun getDeviceWiredByNameSync(idPlant: String, wiredName: String): DeviceWired?

	@Query("SELECT * FROM device_wired WHERE name = :wiredName")
	fun getDeviceWiredByNameSync(wiredName: String): DeviceWired?

	@Query("SELECT * FROM device_wired WHERE id = :id")
	fun getDeviceWiredByWiredId(id: Long): LiveData<DeviceWired>

	/**
	 * Matches id_device_wired, unlike getDeviceWiredByWiredId, which matches id.
	 */
	@Query("SELECT * FROM device_wired WHERE id_device_wired = :id")
	fun getDeviceWiredByWiredIdSync(id: Long): DeviceWired?

	@Query("SELECT * FROM device_wired")
    fun getWiredDevices(): LiveData<MutableList<DeviceWired>>

	@Query("SELECT * FROM device_wired WHERE id_plant = :idPlant")
	fun getDeviceWiredForBackup(idPlant: String): List<DeviceWired>

	/**
	 * Spans all plants and returns the first row when a mesh device has several wired devices.
	 * getWiredDevicesByMeshIdSync returns all of them, but for one plant only.
	 */
	@Query("SELECT * FROM device_wired WHERE id_device_mesh = :idMesh")
	fun getWiredDeviceByMeshIdSync(idMesh: Long): DeviceWired

	@Query("SELECT * FROM device_wired WHERE id_device_mesh = :dmId AND id_plant = :plantId")
	fun getWiredDeviceByMeshIdAndPlantIdSync(dmId: Long, plantId: String): DeviceWired

	@Query("SELECT * FROM device_wired WHERE id = :dwId AND id_device_mesh = :dmId AND id_plant = :plantId")
	fun getWiredDeviceByIdsAndPlantIdSync(dwId: Long, dmId: Long, plantId: String): DeviceWired

	/**
	 * All four conditions must hold, and name equality is case-sensitive.
	 */
	@Query("SELECT * FROM device_wired WHERE id_device_mesh = :dmId AND id_plant = :plantId AND id = :dwId AND name = :name")
	fun getWiredDeviceByIdsAndNameSync(dwId: Long, dmId: Long, name: String, plantId: String): DeviceWired

	@Query("SELECT * FROM device_wired WHERE id_device_mesh = :dmId AND id_plant = :plantId AND name = :devName")
	fun getWiredDeviceByMeshIdPlantIdAndNameSync(dmId: Long, devName: String, plantId: String): DeviceWired

	@Query("SELECT * FROM device_wired WHERE id = :dwId AND id_plant = :plantId AND name = :devName")
	fun getWiredDeviceByIdPlantIdAndNameSync(dwId: Long, devName: String, plantId: String): DeviceWired

	@Query("SELECT * FROM device_wired WHERE id_device_mesh = :idMesh AND id_plant = :idPlant")
	fun getWiredDevicesByMeshIdSync(idMesh: Long, idPlant: String): MutableList<DeviceWired>

    @Query("SELECT * FROM device_wired WHERE id_device_mesh = :idMesh")
    fun getWiredDevicesByDeviceMeshId(idMesh: Long): LiveData<MutableList<DeviceWired>>

	/**
	 * Highest id_device_wired in the plant; SQL MAX yields NULL when the plant has none.
	 */
	@Query("SELECT MAX(id_device_wired) from device_wired where id_plant = :idPlant")
	fun getMaxId(idPlant: String): Long
}
