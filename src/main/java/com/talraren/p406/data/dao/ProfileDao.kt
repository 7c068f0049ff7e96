/*
 * Room DAO for the profile table, which is read as a single row.
 */
package com.talraren.p406.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.talraren.p406.data.model.entities.Profile

@Dao
interface ProfileDao {

	/**
	 * REPLACE overwrites any profile with the same primary key.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insert(profile: Profile)

	@Update
	fun update(profile: Profile)

	/**
	 * LIMIT 1 returns the first profile row.
	 */
	@Query("SELECT * FROM profile LIMIT 1")
	fun getProfile() : Profile

	@Query("DELETE FROM profile")
	fun delete()
}
