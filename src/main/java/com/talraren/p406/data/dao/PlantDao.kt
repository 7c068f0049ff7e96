/*
 * Room DAO over the plant table, whose id is a String. It also runs caller-built count queries.
 */
package com.talraren.p406.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.talraren.p406.data.model.entities.Count
import com.talraren.p406.data.model.entities.Plant

@Dao
interface PlantDao {
	/**
	 * REPLACE removes any row clashing on the primary key or a unique index before inserting, so
	 * saving a plant with a known id overwrites it.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insert(plant: Plant)

	@Update
	fun update(plant: Plant)

	@Delete
	fun delete(plant: Plant)

	@Query("SELECT * FROM plant")
	fun getPlants() : LiveData<List<Plant>>

	@Query("SELECT id FROM plant")
	fun getPlantsUid() : LiveData<List<String>?>

	@Query("SELECT * FROM plant")
	fun getAllPlants() : MutableList<Plant>

	@Query("SELECT * FROM plant WHERE id = :idPlant")
	fun getPlantFromId(idPlant: String) : LiveData<Plant>

	@Query("SELECT * FROM plant WHERE id = :idPlant LIMIT 1")
	fun getPlant(idPlant: String) : Plant

	/**
	 * LIKE ignores ASCII case and treats % and _ in the name as wildcards; LIMIT 1 keeps the first
	 * match.
	 */
	@Query("SELECT * FROM plant WHERE display_name LIKE :display_name LIMIT 1")
	fun getPlantByName(display_name: String) : Plant

	@Query("DELETE FROM plant")
	fun deletePlants()

    /**
     * Runs a query built by the caller. Its result columns must match the fields of Count, and
     * Room cannot check this SQL at compile time.
     */
    @RawQuery
	fun getCountViaQuery(query: SupportSQLiteQuery) : List<Count>
}
