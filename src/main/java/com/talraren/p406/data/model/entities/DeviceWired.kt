/*
 * Room row in table device_wired tying a wired device, plant, name, parent address and button
 * function to a mesh device.
 */
package com.talraren.p406.data.model.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.talraren.p406.data.model.ButtonFunctionType

@Entity(tableName = "device_wired")
class DeviceWired(
    var id_device_mesh: Long,
    var id_device_wired: Long,
    var id_plant: String?,
    var name: String?,
    var address_parent: Int?,
    var func: ButtonFunctionType?,
) {
    /**
     * Left at 0, so Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true) var id: Long = 0
}
