/*
 * Room DAO for gateways, each linked to a plant and carrying a duid. Lookups by plant come in
 * observable and blocking forms.
 */
package com.talraren.p406.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.talraren.p406.data.model.entities.Gateway

@Dao
interface GatewayDao {
	@Insert
	fun insert(gateway: Gateway)

	@Update
	fun update(gateway: Gateway)

	@Delete
	fun delete(gateway: Gateway)

	/**
	 * LIKE treats % and _ in the plant id as wildcards and ignores ASCII case. The LiveData emits
	 * null when the plant has no gateway, and the first row if it has several.
	 */
	@Query("SELECT * FROM gateway WHERE id_plant LIKE :idPlant")
	fun getGatewayFromPlantId( idPlant: String) : LiveData<Gateway?>

	@Query("SELECT * FROM gateway WHERE id_plant LIKE :idPlant")
	fun getGatewayFromPlantIdSync( idPlant: String) : Gateway?

	@Query("SELECT * FROM gateway WHERE duid LIKE :duid")
	fun getGatewayFromDuidSync( duid: String) : Gateway?

	@Query("SELECT * FROM gateway")
	fun getAllGateways() : LiveData<MutableList<Gateway>>

	/**
	 * Blocking read of every gateway; getAllGateways is the observable form.
	 */
	@Query("SELECT * FROM gateway")
	fun getGateways() : MutableList<Gateway>
}
