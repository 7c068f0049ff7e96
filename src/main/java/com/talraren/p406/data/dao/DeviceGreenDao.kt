/*
 * Room DAO over device_green, where each green device belongs to a plant and to a mesh device
 * through id_device_mesh. Rows carry two identifiers, the id column and id_device_green, and the
 * lookups and deletes differ in which one they match. Observable reads return LiveData, while the
 * Sync and plain reads block.
 */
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
    /**
     * Returns the new rowid.
     */
    @Insert
    fun insert(deviceGreen: DeviceGreen): Long?

    @Update
    fun update(deviceGreen: DeviceGreen)

    /**
     * Returns how many rows were removed, which is 0 when the entity's primary key matches no row.
     */
    @Delete
    fun delete(deviceGreen: DeviceGreen): Int

    /**
     * Matches the id column, whereas deleteGreenDeviceByIds matches id_device_green.
     */
    @Query("DELETE FROM device_green WHERE id = :idGreen")
    fun deleteGreenDeviceById(idGreen: Long)

    /**
     * Deletes only when the green id, the mesh device and the plant all match. Otherwise nothing is
     * removed.
     */
    @Query("DELETE FROM device_green WHERE id_device_green = :idGreen AND id_device_mesh = :idMesh AND id_plant = :idPlant")
    fun deleteGreenDeviceByIds(idGreen: Long, idMesh: Long, idPlant: String)

    /**
     * Keyed on id_device_green; the LiveData emits null when no row matches.
     */
    @Query("SELECT * FROM device_green WHERE id_device_green = :idGreen")
    fun getDeviceGreenById(idGreen: Long): LiveData<DeviceGreen?>

    @Query("SELECT * FROM device_green WHERE id_device_green = :idGreen")
    fun getDeviceGreenByGreenIdSync(idGreen: Long): DeviceGreen

	/**
	 * All three conditions must hold; LIMIT 1 keeps only the first match.
	 */
	@Query("SELECT * FROM device_green WHERE id = :dgId AND name = :greenName AND id_plant = :idPlant LIMIT 1")
	fun getDeviceGreenByNameAndId(idPlant: String, dgId: Long, greenName: String): DeviceGreen

	@Query("SELECT * FROM device_green WHERE id_device_mesh = :idMesh AND name = :greenName AND id_plant = :idPlant LIMIT 1")
	fun getDeviceGreenByNameAndMeshId(idPlant: String, idMesh: Long, greenName: String): DeviceGreen

	/**
	 * Returns the first device in the plant whose name matches exactly, with case taken into
	 * account.
	 */
	@Query("SELECT * FROM device_green WHERE name = :greenName AND id_plant = :idPlant LIMIT 1")
	fun getDeviceGreenByName(idPlant: String, greenName: String): DeviceGreen

	/**
	 * Returns every green device of every plant, in no set order.
	 */
	@Query("SELECT * FROM device_green")
    fun getGreenDevices(): LiveData<MutableList<DeviceGreen>>

	@Query("SELECT * FROM device_green WHERE id_device_mesh = :idMesh")
	fun getGreenDevicesByDeviceMeshId(idMesh: Long): LiveData<List<DeviceGreen>>

	/**
	 * Sorted by name with SQLite's default binary collation, so names starting with an upper-case
	 * letter come before those starting with a lower-case one.
	 */
	@Query("SELECT * FROM device_green WHERE id_device_mesh = :idMesh AND id_plant = :idPlant ORDER BY name ASC")
	fun getGreenDevicesByDeviceMeshIdSync(idMesh: Long, idPlant: String): MutableList<DeviceGreen>

	@Query("SELECT * FROM device_green WHERE id_plant = :idPlant ORDER BY name ASC")
	fun getGreenDevicesSync(idPlant: String): MutableList<DeviceGreen>

	/**
	 * key is quoted with backticks because KEY is an SQL keyword. The match spans all plants.
	 */
	@Query("SELECT * FROM device_green WHERE `key` = :qrKey")
	fun getGreenDevicesByKey(qrKey: String): MutableList<DeviceGreen>

    /**
     * Highest id_device_green in the plant; SQL MAX yields NULL for a plant without green devices.
     */
    @Query("SELECT MAX(id_device_green) FROM device_green WHERE id_plant = :idPlant")
	fun getMaxId(idPlant: String): Long
}
