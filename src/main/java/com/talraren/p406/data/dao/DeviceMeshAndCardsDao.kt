/*
 * Room DAO that reads mesh devices together with their cards as a relation, and also runs direct
 * queries on cards.
 */
package com.talraren.p406.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talraren.p406.data.model.entities.Card
import com.talraren.p406.data.model.entities.DeviceMeshAndCards

@Dao
interface DeviceMeshAndCardsDao {

	@Transaction
	@Query("SELECT * FROM device_mesh")
	fun getAll(): List<DeviceMeshAndCards>

	/**
	 * Returns a single device by unicast address, with its cards loaded in the same transaction.
	 * If several devices share the address, Room keeps the first.
	 */
	@Transaction
	@Query("SELECT * FROM device_mesh WHERE unicast_address = :unicastAddress")
	fun getCardsByUnicastDevice(unicastAddress: Int): DeviceMeshAndCards

	@Transaction
	@Query("SELECT * FROM cards WHERE value = :value")
	fun getCardByValue(value: String): Card

	/**
	 * Returns the cards whose idCard appears in ids, in SQLite's order rather than the list's
	 * order.
	 */
	@Transaction
	@Query("SELECT * FROM cards WHERE idCard IN(:ids)")
	fun getCardsByCardsIds(ids: List<Long>) : List<Card>

	/**
	 * EXISTS yields 1 or 0, which Room maps to true or false; LIMIT 1 stops the search at the
	 * first match.
	 */
	@Transaction
	@Query("SELECT EXISTS (SELECT 1 FROM cards WHERE value = :value LIMIT 1)")
	fun checkCardAlreadyExist(value: String) : Boolean
}
