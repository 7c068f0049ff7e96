/*
 * Room query result that embeds one DeviceGreen and loads every DeviceGreenFunctionalities row
 * sharing its id_device_green.
 */
package com.talraren.p406.data.model.entities

import androidx.room.Embedded
import androidx.room.Relation

class DeviceGreenAndFunctionalities {
        @Embedded
        var deviceGreen: DeviceGreen? = null
        @Relation(parentColumn = "id_device_green", entityColumn = "id_device_green")
        var functionalities: List<DeviceGreenFunctionalities>? = null

}
