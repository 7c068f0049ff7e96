package com.talraren.p406.data.model.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A plant with its green devices (matched on id_plant), as Room loads them.
 */
class PlantAndDeviceGreen {
    @Embedded
    var plant : Plant? = null
    @Relation(parentColumn = "id", entityColumn = "id_plant", entity = DeviceGreen::class)
    var devices : List<DeviceGreenAndFunctionalities>? = null
}
