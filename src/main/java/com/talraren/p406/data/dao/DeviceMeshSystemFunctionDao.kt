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

	@Update
	fun update(function: DeviceMeshSystemFunction): Int

	/**
	 * Returns the first row when a device has several. getSystemFunctionsById returns them all,
	 * and delete(id) removes them all.
	 */
	@Query("SELECT * FROM deviceMeshSystemFunction WHERE dmId = :dmId")
	fun getSystemFunctionByDeviceMeshId(dmId: Long): DeviceMeshSystemFunction?

	@Query("SELECT * FROM deviceMeshSystemFunction WHERE dmId = :dmId")
	fun getSystemFunctionsById(dmId: Long): LiveData<MutableList<DeviceMeshSystemFunction>>

	@Query("SELECT * FROM deviceMeshSystemFunction WHERE dmId = :dmId")
	fun getSystemFunctionById(dmId: Long): DeviceMeshSystemFunction?

	@Query("DELETE FROM deviceMeshSystemFunction WHERE dmId = :id")
	fun delete(id: Long)
}
