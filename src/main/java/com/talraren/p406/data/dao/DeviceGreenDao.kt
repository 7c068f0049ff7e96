package com.talraren.p406.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.talraren.p406.data.model.entities.DeviceGreen

@Dao
interface DeviceGreenDao {
    @Insert
    fun insert(deviceGreen: DeviceGreen): Long?

    @Update
    fun update(deviceGreen: DeviceGreen)

    /**
     * Returns the number of rows removed, which is 0 when no row has that primary key.
     */
    @Delete
    fun delete(deviceGreen: DeviceGreen): Int

    @Query("DELETE FROM deviceGreen WHERE pkIdDeviceGreen = :idGreen")
    fun deleteGreenDeviceById(idGreen: Long)

    /**
     * Deletes only when the id, the mesh device and the plant all match. Otherwise nothing is
     * removed.
     */
    @Query("DELETE FROM deviceGreen WHERE pkIdDeviceGreen = :idGreen AND deviceMeshId = :idMesh AND idPlant = :idPlant")
    fun deleteGreenDeviceByIds(idGreen: Long, idMesh: Long, idPlant: String)

    @Query("SELECT * FROM deviceGreen WHERE pkIdDeviceGreen = :idGreen")
    fun getDeviceGreenById(idGreen: Long): LiveData<DeviceGreen?>

    @Query("SELECT * FROM deviceGreen WHERE pkIdDeviceGreen = :idGreen")
    fun getDeviceGreenByGreenIdSync(idGreen: Long): DeviceGreen?

	@Query("SELECT * FROM deviceGreen WHERE pkIdDeviceGreen = :dgId AND greenDeviceName = :greenName AND idPlant = :idPlant LIMIT 1")
	fun getDeviceGreenByNameAndId(idPlant: String, dgId: Long, greenName: String): DeviceGreen

	/**
	 * The return is non-null, so callers must only call this when a match exists.
	 */
	@Query("SELECT * FROM deviceGreen WHERE deviceMeshId = :idMesh AND greenDeviceName = :greenName AND idPlant = :idPlant LIMIT 1")
	fun getDeviceGreenByNameAndMeshId(idPlant: String, idMesh: Long, greenName: String): DeviceGreen

	/**
	 * Names are compared with the column's collation. If names repeat, LIMIT 1 returns any one of
	 * the matches.
	 */
	@Query("SELECT * FROM deviceGreen WHERE greenDeviceName = :greenName AND idPlant = :idPlant LIMIT 1")
	fun getDeviceGreenByName(idPlant: String, greenName: String): DeviceGreen

	@Query("SELECT * FROM deviceGreen")
    fun getGreenDevices(): LiveData<MutableList<DeviceGreen>>

	@Query("SELECT * FROM deviceGreen WHERE deviceMeshId = :idMesh")
	fun getGreenDevicesByDeviceMeshId(idMesh: Long): LiveData<MutableList<DeviceGreen>>

	@Query("SELECT * FROM deviceGreen WHERE deviceMeshId = :idMesh AND idPlant = :idPlant ORDER BY greenDeviceName ASC")
	fun getGreenDevicesByDeviceMeshIdSync(idMesh: Long, idPlant: String): MutableList<DeviceGreen>

	@Query("SELECT * FROM deviceGreen WHERE idPlant = :idPlant ORDER BY greenDeviceName ASC")
	fun getGreenDevicesSync(idPlant: String): MutableList<DeviceGreen>

	/**
	 * Not scoped by plant, so keys from every plant are searched.
	 */
	@Query("SELECT * FROM deviceGreen WHERE qrKey = :qrKey")
	fun getGreenDevicesByKey(qrKey: String): MutableList<DeviceGreen>

    /**
     * MAX over no rows yields NULL, so the plant must have at least one green device.
     */
    @Query("SELECT MAX(pkIdDeviceGreen) FROM deviceGreen WHERE idPlant = :idPlant")
	fun getMaxId(idPlant: String): Long
}
