/*
 * Room DAO over devicemeshcardcrossref, the link table that joins a mesh device, by unicast
 * address, to a card, by idCard, and carries a sync flag. Reads find links by device, by card, or
 * by both. Deletes remove single links, cross products of links, or all links of a device.
 */
package com.talraren.p406.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef

@Dao
interface DeviceMeshCardCrossRefDao {

    /**
     * An address and card pair identifies one link; if duplicates exist, Room returns the first
     * row.
     */
    @Query("SELECT * FROM devicemeshcardcrossref WHERE unicast_address =:unicastAddress AND idCard = :idCard")
    fun getRelationDevice(unicastAddress: Int, idCard: Long) : DeviceMeshCardCrossRef

    @Query("SELECT * FROM devicemeshcardcrossref WHERE idCard =:idCard")
    fun getRelationsByIdCard(idCard: Long) : List<DeviceMeshCardCrossRef>

    @Query("SELECT idCard FROM devicemeshcardcrossref WHERE unicast_address = :unicastAddress ORDER BY idCard")
    fun getCardIdsByDeviceUnicastAddress(unicastAddress: Int) : List<Long>

    /**
     * Returns only links with sync = 1, ordered by idCard like the unfiltered variant.
     */
    @Query("SELECT idCard FROM devicemeshcardcrossref WHERE unicast_address = :unicastAddress AND sync=1 ORDER BY idCard")
    fun getSyncedCardIdsByDeviceUnicastAddress(unicastAddress: Int) : List<Long>

    /**
     * Returns 1 when the device has at least one link whose sync is 0 or 1, and 0 otherwise. Links
     * with any other sync value are not counted.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM devicemeshcardcrossref WHERE unicast_address = :unicastAddres AND sync IN (0, 1))")
    fun checkRelationAlreadyExist(unicastAddres: Int) : Long

    @Query("SELECT * FROM devicemeshcardcrossref WHERE unicast_address =:unicastAddress")
    fun getRelationsByUnicastAddress(unicastAddress: Int) : List<DeviceMeshCardCrossRef>

    @Query("SELECT * FROM devicemeshcardcrossref")
    fun getRelations() : List<DeviceMeshCardCrossRef>

    @Update
    fun update(relation : DeviceMeshCardCrossRef)

    @Insert
    fun addRelation(relation: DeviceMeshCardCrossRef)

    @Query("DELETE FROM devicemeshcardcrossref WHERE unicast_address =:unicastAddress AND idCard = :idCard")
    fun deleteRelation(unicastAddress: Int, idCard: Long)

    /**
     * Both lists expand into IN clauses, so every combination is deleted. Addresses [1, 2] with
     * cards [10, 20] remove links (1,10), (1,20), (2,10) and (2,20), not only the pairs at
     * matching positions.
     */
    @Query("DELETE FROM devicemeshcardcrossref WHERE unicast_address IN (:unicastAddress) AND idCard IN (:idCard)")
    fun deleteRelationOfDeviceMesh(unicastAddress: List<Int>, idCard: List<Long>)

    /**
     * Plain insert, so a list holding a link that clashes with an existing key makes the call
     * fail.
     */
    @Insert
    fun addRelations(relation: List<DeviceMeshCardCrossRef>)

    @Update
    fun updateRelations(relations: List<DeviceMeshCardCrossRef>)

    /**
     * Removes every card link of one device.
     */
    @Query("DELETE FROM devicemeshcardcrossref WHERE unicast_address =:unicastAddress")
    fun deleteAllRelationsByMeshDevice(unicastAddress: Int)

    @Query("DELETE FROM devicemeshcardcrossref")
    fun deleteAllRelations()
}
