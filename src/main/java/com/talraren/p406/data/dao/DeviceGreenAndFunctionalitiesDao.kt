/*
 * Room DAO that loads a green device together with its functionalities as one relation object.
 * Lookups go either by the row's id column or by id_device_green. Each query is marked
 * @Transaction, so the device row and its functionality rows are read in one transaction.
 */
package com.talraren.p406.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talraren.p406.data.model.entities.DeviceGreenAndFunctionalities

@Dao
interface DeviceGreenAndFunctionalitiesDao {

	/**
	 * Looks up by the id column; the LiveData emits null when no such row exists.
	 */
	@Transaction
	@Query("SELECT * FROM device_green WHERE id = :dgId")
	fun loadDeviceGreenAndFunctionalities(dgId: Long): LiveData<DeviceGreenAndFunctionalities?>

	/**
	 * Looks up by id_device_green, a different column from id, so the same number can select
	 * different devices in the two families of methods.
	 */
	@Transaction
	@Query("SELECT * FROM device_green WHERE id_device_green = :dgId")
	fun loadDeviceGreenAndFunctionalitiesByGreenId(dgId: Long): LiveData<DeviceGreenAndFunctionalities>

	@Transaction
	@Query("SELECT * FROM device_green WHERE id_device_green = :dgId")
	fun loadDeviceGreenAndFunctionalitiesByGreenIdSync(dgId: Long): DeviceGreenAndFunctionalities?

	@Transaction
	@Query("SELECT * FROM device_green WHERE id = :dgId")
	fun loadDeviceGreenAndFunctionalitiesByIds(dgId: Long): LiveData<DeviceGreenAndFunctionalities?>

    /**
     * Blocking lookup by id; load below runs the same query.
     */
    @Transaction
    @Query("SELECT * FROM device_green WHERE id = :dgId")
    fun loadDeviceGreenAndFunctionalitiesSync(dgId: Long): DeviceGreenAndFunctionalities?

    @Transaction
    @Query("SELECT * FROM device_green WHERE id = :deviceId")
    fun load(deviceId: Long): DeviceGreenAndFunctionalities?
}
