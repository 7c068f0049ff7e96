/*
 * Room DAO for the per-plant blacklist of group addresses kept in gaddr_blacklist.
 */
package com.talraren.p406.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.talraren.p406.data.model.entities.GaddrBlacklistItem

@Dao
interface GaddrBlacklistItemDao {
    @Insert
    fun insert(vararg gaddr: GaddrBlacklistItem)

    @Update
    fun update(vararg gaddr: GaddrBlacklistItem)

    /**
     * Returns the number of rows removed.
     */
    @Delete
    fun delete(vararg gaddr: GaddrBlacklistItem) : Int

	/**
	 * The vararg expands into the IN list, so deleteByGroupAddress(p, 1, 2) removes entries 1 and
	 * 2 of plant p and leaves other plants untouched.
	 */
	@Query("DELETE FROM gaddr_blacklist where id_plant = :idPlant AND gaddr IN (:address)")
	fun deleteByGroupAddress(idPlant: String, vararg address: Int)

	@Query("SELECT * FROM gaddr_blacklist WHERE id_plant = :idPlant")
    fun getGaddrBlacklistForPlant(idPlant: String) : List<GaddrBlacklistItem>
}
