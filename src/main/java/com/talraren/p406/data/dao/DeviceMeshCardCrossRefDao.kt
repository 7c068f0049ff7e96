package com.talraren.p406.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef

@Dao
interface DeviceMeshCardCrossRefDao {

    /**
     * The return is non-null, so the address and card pair must exist.
     */
    @Query("SELECT * FROM deviceMeshCardCrossRef WHERE uniCastAddress = :unicastAddress AND idCard = :idCard")
    fun getRelationDevice(unicastAddress: Int, idCard: Long) : DeviceMeshCardCrossRef

    @Query("SELECT * FROM deviceMeshCardCrossRef WHERE idCard = :idCard")
    fun getRelationsByIdCard(idCard: Long) : List<DeviceMeshCardCrossRef>

    @Query("SELECT idCard FROM deviceMeshCardCrossRef WHERE uniCastAddress = :unicastAddress")
    fun getCardIdsByDeviceUnicastAddress(unicastAddress: Int) : List<Long>

    /**
     * Returns only relations whose syncStatus is 2.
     */
    @Query("SELECT idCard FROM deviceMeshCardCrossRef WHERE uniCastAddress = :unicastAddress AND syncStatus = 2")
    fun getSyncedCardIdsByDeviceUnicastAddress(unicastAddress: Int) : List<Long>

    /**
     * Returns 1 when the device has any relation with syncStatus 0 or 1, and 0 otherwise.
     */
    @Query("SELECT CASE WHEN EXISTS(SELECT idCard FROM deviceMeshCardCrossRef WHERE uniCastAddress = :unicastAddres AND (syncStatus = 0 OR syncStatus = 1)) THEN 1 ELSE 0 END")
    fun checkRelationAlreadyExist(unicastAddres: Int) : Long

    @Query("SELECT * FROM deviceMeshCardCrossRef WHERE uniCastAddress = :unicastAddress")
    fun getRelationsByUnicastAddress(unicastAddress: Int) : List<DeviceMeshCardCrossRef>

    @Query("SELECT * FROM deviceMeshCardCrossRef")
    fun getRelations() : List<DeviceMeshCardCrossRef>

    @Update
    fun update(relation : DeviceMeshCardCrossRef)

    @Insert
    fun addRelation(relation: DeviceMeshCardCrossRef)

    @Query("DELETE FROM deviceMeshCardCrossRef WHERE uniCastAddress = :unicastAddress AND idCard = :idCard")
    fun deleteRelation(unicastAddress: Int, idCard: Long)

    /**
     * Each list is filtered on its own, not as pairs. For example, addresses [1, 2] with cards
     * [10, 20] also delete (1, 20) and (2, 10).
     */
    @Query("DELETE FROM deviceMeshCardCrossRef WHERE uniCastAddress IN(:unicastAddress) AND idCard IN(:idCard)")
    fun deleteRelationOfDeviceMesh(unicastAddress: List<Int>, idCard: List<Long>)

    /**
     * The list is inserted in one transaction, so a duplicate aborts the call and rolls back the
     * whole list.
     */
    @Insert
    fun addRelations(relation: List<DeviceMeshCardCrossRef>)

    @Update
    fun updateRelations(relations: List<DeviceMeshCardCrossRef>)

    /**
     * Removes every relation of the device, whatever its syncStatus.
     */
    @Query("DELETE FROM deviceMeshCardCrossRef WHERE uniCastAddress = :unicastAddress")
    fun deleteAllRelationsByMeshDevice(unicastAddress: Int)

    @Query("DELETE FROM deviceMeshCardCrossRef")
    fun deleteAllRelations()
}
