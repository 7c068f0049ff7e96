package com.talraren.p406.data.model.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id_device_green, not the generated id, is the value its functionalities join on.
 */
@Entity(tableName = "device_green")
class DeviceGreen(var id_plant: String?,
                  var id_device_green: Long,
                  var name: String?,
                  var id_device_mesh: Long,
                  var address_parent: Int?,
                  var index: Int?,
                  var key: String?){
    @PrimaryKey(autoGenerate = true)
    var id:Long=0
    }
