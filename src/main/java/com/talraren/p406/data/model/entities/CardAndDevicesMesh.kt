package com.talraren.p406.data.model.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Room fills card from the query row, then loads devices in a separate relation query.
 */
class CardAndDevicesMesh {
    @Embedded
    var card: Card? = null
    // Devices linked to the card through the DeviceAndCard join table
    @Relation(parentColumn = "idCard", entityColumn = "id", associateBy = Junction(value = DeviceAndCard::class, parentColumn = "id_card", entityColumn = "id_device_mesh"))
    var devices: List<DeviceMesh>? = null
    }
