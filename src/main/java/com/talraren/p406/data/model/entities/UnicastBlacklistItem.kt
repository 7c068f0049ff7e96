/*
 * Room entity marking one address as blacklisted within a plant, keyed by address and plant
 * together.
 */
package com.talraren.p406.data.model.entities

import androidx.room.Entity

@Entity(tableName = "unicast_blacklist", primaryKeys = ["address", "id_plant"])
class UnicastBlacklistItem(
    val address: Int,
    val id_plant: String
)
