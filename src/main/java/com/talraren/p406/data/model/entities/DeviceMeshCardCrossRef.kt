/*
 * A join row tying a device by unicast_address to a card, with sync, deletion and position flags
 * kept on the link itself.
 */
package com.talraren.p406.data.model.entities

import androidx.room.Entity

/**
 * The composite key allows only one row per device-card pair.
 */
@Entity(primaryKeys = ["unicast_address", "idCard"])
data class DeviceMeshCardCrossRef(
    var unicast_address: Int,
    var idCard: Long,
    var sync: Boolean,
    var isDeleted: Boolean,
    var position: Int
)
