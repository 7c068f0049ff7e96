/*
 * Room DAO for device_mesh_additional_function rows, the additional functions attached to a mesh
 * device through id_device_mesh.
 */
package com.talraren.p406.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.talraren.p406.data.model.entities.DeviceMeshSystemFunction

@Dao
interface DeviceMeshSystemFunctionDao {
	@Insert
	fun insert(function: DeviceMeshSystemFunction): Long

	/**
	 * Returns the number of rows changed.
	 */
	@Update
	fun update(function: DeviceMeshSystemFunction): Int

	/**
	 * Looks up by id_device_mesh and returns one row, the first if the device has several;
	 * getSystemFunctionsById returns all of them as LiveData.
	 */
	@Query("SELECT * FROM device_mesh_additional_function WHERE id_device_mesh= :dmId")
	fun getSystemFunctionByDeviceMeshId(dmId: Long): DeviceMeshSystemFunction?

	@Query("SELECT * FROM device_mesh_additional_function WHERE id_device_mesh= :dmId")
	fun getSystemFunctionsById(dmId: Long): LiveData<MutableList<DeviceMeshSystemFunction>>

	/**
	 * Matches the row's own id column, not id_device_mesh, even though the parameter is called
	 * dmId.
	 */
	@Query("SELECT * FROM device_mesh_additional_function WHERE id= :dmId")
	fun getSystemFunctionById(dmId: Long): DeviceMeshSystemFunction?

	@Query("DELETE FROM device_mesh_additional_function WHERE id = :id")
	fun delete(id: Long)
}
