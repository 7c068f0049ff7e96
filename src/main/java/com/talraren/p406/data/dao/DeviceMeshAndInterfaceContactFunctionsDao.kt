/*
 * Room DAO that loads a mesh device with its interface contact functions as one relation object.
 * The device can be found by unicast address or by id, observed as a Flow, or loaded for a whole
 * plant.
 */
package com.talraren.p406.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talraren.p406.data.model.entities.DeviceMeshAndInterfaceContactFunctions
import kotlinx.coroutines.flow.Flow

@Dao
interface DeviceMeshAndInterfaceContactFunctionsDao {

    /**
     * Null when no device has that unicast address.
     */
    @Transaction
    @Query("SELECT * FROM device_mesh WHERE unicast_address = :addr")
    fun getFromAddress(addr: Int): DeviceMeshAndInterfaceContactFunctions?

    @Transaction
    @Query("SELECT * FROM device_mesh WHERE id = :deviceId")
    fun get(deviceId: Long): DeviceMeshAndInterfaceContactFunctions

    /**
     * The Flow re-runs the query whenever the tables it reads change and emits a fresh object each
     * time.
     */
    @Query("SELECT * FROM device_mesh WHERE id = :deviceId")
	fun getFlow(deviceId: Long): Flow<DeviceMeshAndInterfaceContactFunctions>

	@Query("SELECT * FROM device_mesh WHERE id_plant = :idPlant")
	fun getDeviceMeshForBackup(idPlant: String): List<DeviceMeshAndInterfaceContactFunctions>
}
