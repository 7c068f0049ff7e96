/*
 * Room DAO for the per-plant blacklist of unicast addresses kept in unicast_blacklist.
 */
package com.talraren.p406.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.talraren.p406.data.model.entities.UnicastBlacklistItem

@Dao
interface UnicastBlacklistItemDao {
    @Insert
    fun insert(vararg unicast: UnicastBlacklistItem)

    @Update
    fun update(vararg unicast: UnicastBlacklistItem)

    /**
     * Returns the number of rows removed.
     */
    @Delete
    fun delete(vararg unicast: UnicastBlacklistItem) : Int

	/**
	 * Each vararg value becomes one IN entry, so deleteByUnicastAddress(p, 4, 7) removes addresses
	 * 4 and 7 of plant p only.
	 */
	@Query("DELETE FROM unicast_blacklist WHERE id_plant = :idPlant AND address IN(:unicast)")
	fun deleteByUnicastAddress(idPlant: String, vararg unicast: Int)

    @Query("SELECT * FROM unicast_blacklist WHERE id_plant = :idPlant")
    fun getUnicastBlacklistForPlant(idPlant: String) : List<UnicastBlacklistItem>
}
