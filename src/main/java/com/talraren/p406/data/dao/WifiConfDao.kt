/*
 * Room DAO for Wi-Fi configurations looked up per plant. getWifiConf observes the whole table and
 * emits its first row regardless of plant, or null when the table is empty.
 */
package com.talraren.p406.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.talraren.p406.data.model.entities.WifiConf

@Dao
interface WifiConfDao {
	@Insert
	fun insert(wifiConf: WifiConf): Long

	@Update
	fun update(wifiConf: WifiConf)

	@Delete
	fun delete(wifiConf: WifiConf)

	/**
	 * Null when the plant has no Wi-Fi configuration.
	 */
	@Query("SELECT * FROM wifi_conf WHERE id_plant = :idPlant")
	fun getWifiConfSync(idPlant: String) : WifiConf?

	@Query("SELECT * FROM wifi_conf")
	fun getWifiConf() : LiveData<WifiConf?>
}
