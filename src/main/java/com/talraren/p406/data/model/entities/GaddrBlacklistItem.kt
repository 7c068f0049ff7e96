/*
 * Room row in gaddr_blacklist, keyed by the pair of gaddr and id_plant.
 */
package com.talraren.p406.data.model.entities

import androidx.room.Entity

@Entity(tableName = "gaddr_blacklist", primaryKeys = ["gaddr", "id_plant"])
class GaddrBlacklistItem(
    val gaddr: Int,

    val id_plant: String
)
