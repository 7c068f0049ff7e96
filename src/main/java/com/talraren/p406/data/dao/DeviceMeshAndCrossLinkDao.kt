/*
 * Room DAO that loads mesh devices together with their cross-link rows as one relation object,
 * either for one device or for all devices.
 */
package com.talraren.p406.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talraren.p406.data.model.entities.DeviceMeshAndCrossLink

@Dao
interface DeviceMeshAndCrossLinkDao {

	@Transaction
	@Query("SELECT * FROM device_mesh WHERE id = :deviceId")
	fun load(deviceId: Long): DeviceMeshAndCrossLink

	@Transaction
	@Query("SELECT * FROM device_mesh")
	fun getAll(): List<DeviceMeshAndCrossLink>
}
