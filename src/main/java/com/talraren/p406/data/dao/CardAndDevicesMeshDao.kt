/*
 * Room DAO for relation types that bundle a mesh device with its cards, or a card with its
 * devices. @Transaction makes Room load the parent rows and their related rows in one transaction,
 * so both come from the same database state.
 */
package com.talraren.p406.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talraren.p406.data.model.entities.CardAndDevicesMesh
import com.talraren.p406.data.model.entities.DeviceMeshAndCards

@Dao
interface CardAndDevicesMeshDao {

    @Transaction
    @Query("SELECT * FROM device_mesh WHERE id =:dmId")
    fun getCardsByDeviceId(dmId: Long): DeviceMeshAndCards

    @Transaction
    @Query("SELECT * FROM device_mesh WHERE `key` =:keyDevice")
    fun getCardsByKeyDevice(keyDevice: String): DeviceMeshAndCards

    @Transaction
    @Query("SELECT * FROM cards")
    fun getAll(): List<CardAndDevicesMesh>

    /**
     * Runs the same query as getAll and returns the same result.
     */
    @Transaction
    @Query("SELECT * FROM cards")
    fun getCardAndDevicesForBackup(): List<CardAndDevicesMesh>
}
