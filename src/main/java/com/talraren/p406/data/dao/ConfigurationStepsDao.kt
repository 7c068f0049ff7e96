/*
 * Room DAO for the configuration_steps row of a plant. updateConfStep writes a Step object
 * straight into the step column, which Room can store only through a type converter registered on
 * the database. That update changes every row carrying the given plant id.
 */
package com.talraren.p406.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.talraren.p406.cloud.jsonmodel.Step
import com.talraren.p406.data.model.entities.ConfigurationSteps

@Dao
interface ConfigurationStepsDao {
	@Insert
	fun insert(confSteps: ConfigurationSteps) : Long

	@Update
	fun update(confSteps: ConfigurationSteps)

	@Delete
	fun delete(confSteps: ConfigurationSteps)

	/**
	 * Null when the plant has no configuration steps yet.
	 */
	@Query("SELECT * FROM configuration_steps where id_plant = :idPlant")
	fun getConfStepsForPlant(idPlant: String) : ConfigurationSteps?

	@Query("UPDATE configuration_steps SET step = :step WHERE id_plant = :idPlant")
	fun updateConfStep(idPlant: String, step: Step)
}
