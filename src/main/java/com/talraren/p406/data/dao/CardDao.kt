/*
 * Room DAO over the cards table, keyed by idCard, plus reads of the devicemeshcardcrossref link
 * table, which records for each device whether a card is synced. Cards are written one at a time
 * or in batches. They are read either as an observable LiveData list or through blocking lookups
 * by id, by value, or by value and type.
 */
package com.talraren.p406.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.talraren.p406.data.model.entities.Card

@Dao
interface CardDao {
	@Insert
	fun insert(card: Card): Long

	/**
	 * REPLACE deletes any existing row that clashes on the primary key or a unique index and then
	 * inserts the new one, so re-importing a list overwrites rows instead of failing.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertAll(cards: List<Card>)

	@Update
	fun update(card: Card)

	/**
	 * Changes only the listed columns of the row with that idCard and leaves its other columns as
	 * stored. An unknown idCard updates nothing.
	 */
	@Query("UPDATE cards set name = :name, value = :value, type = :type, meshAddress = :meshAddress, timed = :timed WHERE idCard= :idCard")
	fun updateCard(name: String, value: String, meshAddress: Int, type: Int, timed: Boolean, idCard: Long)

	@Update
	fun updateCards(cards: List<Card>)

	@Query("DELETE FROM cards WHERE idCard = :idCard")
	fun deleteCardById(idCard: Long)

	/**
	 * deleteAll below runs the same statement.
	 */
	@Query("DELETE FROM cards")
	fun deleteAllCards()

	@Query("DELETE FROM cards")
	fun deleteAll()

	/**
	 * If several cards share a value, Room returns the first row; the result is null when none
	 * match.
	 */
	@Query("SELECT * FROM cards WHERE value = :value")
	fun getCardByValue(value: String): Card?

	@Query("SELECT idCard FROM cards WHERE value = :cardValue AND type = :cardType LIMIT 1")
	fun getCardIdByValueAndType(cardValue: String, cardType: Int): Long?

	@Query("SELECT * FROM cards WHERE value = :cardValue AND type = :cardType LIMIT 1")
	fun getCardByValueAndType(cardValue: String, cardType: Int): Card?

	@Query("SELECT meshAddress FROM cards WHERE idCard = :idCard")
	fun getMeshDeviceIdByIdCard(idCard: Long): Int

	/**
	 * Reads the link table by card only, so for a card linked to several devices the sync value of
	 * the first row found is returned.
	 */
	@Query("SELECT sync FROM devicemeshcardcrossref WHERE idCard = :idCard")
	fun getSyncValue(idCard: Long): Long

	@Query("SELECT * FROM cards WHERE idCard = :idCard")
	fun getCardById(idCard: Long): Card?

	@Query("SELECT * FROM cards WHERE idCard = :idCard")
	fun getCardsById(idCard: Long): List<Card>

	/**
	 * getAllCardsSyncr and getCardsByDeviceSync run this same unfiltered query as blocking calls.
	 */
	@Query("SELECT * FROM cards ORDER BY idCard ASC")
	fun getAllCards(): LiveData<List<Card>>

	@Query("SELECT * FROM cards ORDER BY idCard ASC")
	fun getAllCardsSyncr(): List<Card>

	@Query("SELECT * FROM cards ORDER BY idCard ASC")
	fun getCardsByDeviceSync(): List<Card>

	/**
	 * Counts the card links of the plant's devices that are not synced yet (sync = 0).
	 */
	@Query("SELECT COUNT(*) FROM devicemeshcardcrossref INNER JOIN device_mesh ON device_mesh.unicast_address = devicemeshcardcrossref.unicast_address WHERE device_mesh.id_plant = :plantId AND devicemeshcardcrossref.sync = 0")
	fun numberOfCardsToSync(plantId: String): Int
}
