/*
 * Room DAO that stores users and reads one user by id.
 */
package com.talraren.p406.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talraren.p406.data.model.entities.User

@Dao
interface UserDao {

	/**
	 * REPLACE overwrites a user with the same primary key, and the call returns the row's rowid.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insert(user: User): Long

	@Query("SELECT* FROM user WHERE id = :userId")
	fun getUserById(userId: Long): User
}
