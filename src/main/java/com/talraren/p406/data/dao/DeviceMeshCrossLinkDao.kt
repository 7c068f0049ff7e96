/*
 * Room DAO for device_mesh_cross_link rows: insert returns the new rowid, update and delete work
 * by primary key, and deleteAll empties the table.
 */
package com.talraren.p406.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.talraren.p406.data.model.entities.DeviceMeshCrossLink

@Dao
interface DeviceMeshCrossLinkDao {
	@Insert
	fun insert(deviceMesh: DeviceMeshCrossLink): Long

	@Update
	fun update(deviceMesh: DeviceMeshCrossLink)

	@Delete
	fun delete(deviceMesh: DeviceMeshCrossLink)

	@Query("DELETE FROM device_mesh_cross_link")
	fun deleteAll()
}
