/*
 * Room DAO for the conf_doc record attached to a plant.
 */
package com.talraren.p406.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.talraren.p406.data.model.entities.ConfDoc

@Dao
interface ConfDocDao {
	@Insert
	fun insert(confDoc: ConfDoc) : Long

	@Update
	fun update(confDoc: ConfDoc)

	@Delete
	fun delete(confDoc: ConfDoc)

	/**
	 * Null when the plant has no record; if several rows share the plant id, Room returns the
	 * first.
	 */
	@Query("SELECT * FROM conf_doc where id_plant = :idPlant")
	fun getConfDocForPlant(idPlant: String) : ConfDoc?

}
