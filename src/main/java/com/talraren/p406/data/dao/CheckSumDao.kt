/*
 * Room DAO for checksum rows kept per mesh address. It offers single and batch insert and update,
 * deletion by address or of all rows, and reads.
 */
package com.talraren.p406.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.talraren.p406.data.model.entities.CheckSum

@Dao
interface CheckSumDao {
	@Insert
	fun insert(checkSum: CheckSum): Long

	@Insert
	fun insertCheckSums(checkSums: MutableList<CheckSum>)

	@Update
	fun update(checkSum: CheckSum)

	@Update
	fun updateCheckSums(checkSums: List<CheckSum>)

	/**
	 * Deletes by the meshAddress column, so every checksum row stored for that address is removed.
	 */
	@Query("DELETE FROM checkSum WHERE meshAddress = :meshAddress")
	fun deleteByUnicastAddress(meshAddress: Int)

	@Query("DELETE FROM checkSum")
	fun deleteAll()

	/**
	 * Null when no checksum is stored for that address; if several exist, the first row is
	 * returned.
	 */
	@Query("SELECT * FROM checkSum WHERE meshAddress = :meshAddress")
	fun getCheckSum(meshAddress: Int) : CheckSum?

	@Query("SELECT * FROM checkSum")
	fun getCheckSums() : List<CheckSum>

}
