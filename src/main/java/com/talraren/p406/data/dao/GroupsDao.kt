/*
 * Room DAO over plant_groups, the groups of a plant, which can be read in full or filtered by
 * plant, id, application type or ambient.
 */
package com.talraren.p406.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.entities.Group
import kotlinx.coroutines.flow.Flow

@Dao
interface GroupsDao {
	@Insert
	fun insert(group: Group): Long

	@Update
	fun update(group: Group)

	@Delete
	fun delete(group: Group): Int

	@Query("DELETE FROM plant_groups")
	fun deleteAll()

	/**
	 * Returns the groups of all plants in id order; the overload below keeps only one plant.
	 */
	@Query("SELECT * FROM plant_groups ORDER BY id ASC")
	fun getGroups(): Flow<MutableList<Group>>

	@Query("SELECT * FROM plant_groups WHERE id_plant = :idPlant ORDER BY id ASC")
	fun getGroups(idPlant: String): Flow<MutableList<Group>>

	@Query("SELECT * FROM plant_groups")
	fun getSyncGroups(): MutableList<Group>

	@Query("SELECT * FROM plant_groups WHERE id = :groupId AND id_plant = :idPlant LIMIT 1")
	fun getGroupByIdSync(idPlant: String, groupId: Long): Group?

	@Query("SELECT * FROM plant_groups WHERE id_plant = :idPlant")
	fun getGroupsByIdPlantSync(idPlant: String): MutableList<Group>

	@Query("SELECT * FROM plant_groups WHERE id = :groupId")
	fun getGroupById(groupId: Long): LiveData<Group>

	/**
	 * Each name is trimmed and ranked: 'UU.I %' gives 2, any other 'UU.%' gives 1, 'U %' gives 0,
	 * and anything else gives 1. Ranks sort in descending order, then names sort ignoring case.
	 * The UU.I test comes first because those names also fit 'UU.%'. For example, "U lamp",
	 * "Kitchen" and "UU.I hall" come out as "UU.I hall", "Kitchen", "U lamp".
	 */
	@Query("SELECT * FROM plant_groups WHERE id_plant = :idPlant AND appType IN(:types) ORDER BY CASE WHEN TRIM(name) LIKE 'UU.I %' THEN 2 WHEN TRIM(name) LIKE 'UU.%' THEN 1 WHEN TRIM(name) LIKE 'U %' THEN 0 ELSE 1 END DESC, name COLLATE NOCASE ASC")
	fun getGroupsTypeSync(idPlant: String, types: ArrayList<ApplicationType>): MutableList<Group>

	/**
	 * Uses the same ranking as getGroupsTypeSync, restricted to groups whose ambid is ambientId.
	 */
	@Query("SELECT * FROM plant_groups WHERE id_plant = :plantId AND ambid = :ambientId ORDER BY CASE WHEN TRIM(name) LIKE 'UU.I %' THEN 2 WHEN TRIM(name) LIKE 'UU.%' THEN 1 WHEN TRIM(name) LIKE 'U %' THEN 0 ELSE 1 END DESC, name COLLATE NOCASE ASC")
	fun getMeshDevicesInAmbientSync(plantId: String, ambientId: Long): MutableList<Group>
}
