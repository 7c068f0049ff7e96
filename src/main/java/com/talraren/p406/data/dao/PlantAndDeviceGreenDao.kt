/*
 * Room DAO that loads one plant together with its green devices in a single transaction.
 */
package com.talraren.p406.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talraren.p406.data.model.entities.PlantAndDeviceGreen

@Dao
interface PlantAndDeviceGreenDao {

    @Transaction
    @Query("SELECT * FROM plant WHERE id = :plantId")
    fun load(plantId: String): PlantAndDeviceGreen
}
