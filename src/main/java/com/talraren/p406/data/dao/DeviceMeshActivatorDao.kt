package com.talraren.p406.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.talraren.p406.data.model.entities.DeviceMeshActivator

@Dao
interface DeviceMeshActivatorDao {
    @Insert
    fun insert(activator: DeviceMeshActivator): Long

    @Update
    fun update(activator: DeviceMeshActivator): Int

    /**
     * Null when no activator has that id. getActivatorsLiveData lists a device's activators in
     * the order they were inserted, the order the activators screens show them.
     */
    @Query("SELECT * FROM device_mesh_activator WHERE id = :id")
    fun getById(id: Long): DeviceMeshActivator?

    @Query("SELECT * FROM device_mesh_activator WHERE id_device_mesh = :idDeviceMesh ORDER BY id ASC")
    fun getActivatorsLiveData(idDeviceMesh: Long): LiveData<List<DeviceMeshActivator>>

    @Delete
    fun delete(activator: DeviceMeshActivator)
}
