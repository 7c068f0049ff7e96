/*
 * Room DAO for the functionalities of a green device, each identified by its parent's
 * id_device_green and a name.
 */
package com.talraren.p406.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.talraren.p406.data.model.entities.DeviceGreenFunctionalities

@Dao
interface DeviceGreenFunctionalitiesDao {

    @Insert
    fun insert(deviceGreenFunctionalities: DeviceGreenFunctionalities): Long

    /**
     * Returns the number of rows changed, which is 0 when no row has the entity's primary key.
     */
    @Update
    fun update(deviceGreenFunctionalities: DeviceGreenFunctionalities): Int

    @Delete
    fun delete(deviceGreenFunctionalities: DeviceGreenFunctionalities)

    /**
     * Matches the exact, case-sensitive name within one parent and returns null when it is absent.
     * getDeviceGreenFunctionalitiesByNameAndParentIdSync runs the same query.
     */
    @Query("SELECT * FROM device_green_functionalities WHERE id_device_green = :pkIddGreen AND name = :name")
    fun getDeviceGreenFunctionalitiesByNameAndParentId(pkIddGreen: Long, name: String): DeviceGreenFunctionalities?

    @Query("DELETE FROM device_green_functionalities WHERE id_device_green = :idGreen")
    fun deleteGreenFunctionalitiesDevicesById(idGreen: Long) : Int

    @Query("SELECT * FROM device_green_functionalities WHERE id_device_green = :parentId AND name = :name")
    fun getDeviceGreenFunctionalitiesByNameAndParentIdSync(parentId: Long, name: String): DeviceGreenFunctionalities?
}
