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
     * With the default ABORT strategy, inserting an existing primary key throws. No row id is
     * returned.
     */
    @Insert
    fun insert(deviceWired: DeviceWired)

    @Update
    fun update(deviceWired: DeviceWired)

    /**
     * Returns how many rows were removed.
     */
    @Delete
    fun delete(deviceWired: DeviceWired): Int

    @Query("DELETE FROM deviceWired WHERE pkIdDeviceWired = :idWired")
    fun deleteWiredDeviceById(idWired: Long)

    @Query("SELECT * FROM deviceWired WHERE pkIdDeviceWired = :id")
    fun getDeviceWiredById(id: Long): LiveData<DeviceWired?>

    /**
     * The getDeviceWiredByNameSync overload without idPlant searches every plant.
     */
    @Query("SELECT * FROM deviceWired WHERE pkIdDeviceWired = :idWired LIMIT 1")
    fun getDeviceWiredByIdSync(idWired: Long): DeviceWired?

	@Query("SELECT * FROM deviceWired WHERE name = :wiredName AND idPlant = :idPlant LIMIT 1")
	fun getDeviceWiredByNameSync(idPlant: String, wiredName: String): DeviceWired?

	@Query("SELECT * FROM deviceWired WHERE name = :wiredName LIMIT 1")
	fun getDeviceWiredByNameSync(wiredName: String): DeviceWired?

	@Query("SELECT * FROM deviceWired WHERE pkIdDeviceWired = :id")
	fun getDeviceWiredByWiredId(id: Long): LiveData<DeviceWired?>

	@Query("SELECT * FROM deviceWired WHERE pkIdDeviceWired = :id")
	fun getDeviceWiredByWiredIdSync(id: Long): DeviceWired?

	@Query("SELECT * FROM deviceWired")
    fun getWiredDevices(): LiveData<MutableList<DeviceWired>>

	@Query("SELECT * FROM deviceWired WHERE idPlant = :idPlant")
	fun getDeviceWiredForBackup(idPlant: String): List<DeviceWired>

	/**
	 * The return is non-null, so a match must exist. If a mesh device has several wired devices,
	 * LIMIT 1 returns any one of them.
	 */
	@Query("SELECT * FROM deviceWired WHERE deviceMeshId = :idMesh LIMIT 1")
	fun getWiredDeviceByMeshIdSync(idMesh: Long): DeviceWired

	@Query("SELECT * FROM deviceWired WHERE deviceMeshId = :dmId AND idPlant = :plantId LIMIT 1")
	fun getWiredDeviceByMeshIdAndPlantIdSync(dmId: Long, plantId: String): DeviceWired

	@Query("SELECT * FROM deviceWired WHERE pkIdDeviceWired = :dwId AND deviceMeshId = :dmId AND idPlant = :plantId LIMIT 1")
	fun getWiredDeviceByIdsAndPlantIdSync(dwId: Long, dmId: Long, plantId: String): DeviceWired

	/**
	 * The name comparison ignores ASCII case only. The id, the mesh device and the plant must all
	 * match as well.
	 */
	@Query("SELECT * FROM deviceWired WHERE pkIdDeviceWired = :dwId AND deviceMeshId = :dmId AND name = :name COLLATE NOCASE AND idPlant = :plantId LIMIT 1")
	fun getWiredDeviceByIdsAndNameSync(dwId: Long, dmId: Long, name: String, plantId: String): DeviceWired

	@Query("SELECT * FROM deviceWired WHERE deviceMeshId = :dmId AND name = :devName COLLATE NOCASE AND idPlant = :plantId LIMIT 1")
	fun getWiredDeviceByMeshIdPlantIdAndNameSync(dmId: Long, devName: String, plantId: String): DeviceWired

	@Query("SELECT * FROM deviceWired WHERE pkIdDeviceWired = :dwId AND name = :devName COLLATE NOCASE AND idPlant = :plantId LIMIT 1")
	fun getWiredDeviceByIdPlantIdAndNameSync(dwId: Long, devName: String, plantId: String): DeviceWired

	/**
	 * Sorted by name using the column's own collation.
	 */
	@Query("SELECT * FROM deviceWired WHERE idPlant = :idPlant AND deviceMeshId = :idMesh ORDER BY name ASC")
	fun getWiredDevicesByMeshIdSync(idMesh: Long, idPlant: String): MutableList<DeviceWired>

    @Query("SELECT * FROM deviceWired WHERE deviceMeshId = :idMesh")
    fun getWiredDevicesByDeviceMeshId(idMesh: Long): LiveData<MutableList<DeviceWired>>

	/**
	 * MAX over no rows yields NULL, so the plant must have at least one wired device.
	 */
	@Query("SELECT MAX(pkIdDeviceWired) FROM deviceWired WHERE idPlant = :idPlant")
	fun getMaxId(idPlant: String): Long
}
