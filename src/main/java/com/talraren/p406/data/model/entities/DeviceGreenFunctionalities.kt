package com.talraren.p406.data.model.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.talraren.p406.data.model.ButtonFunctionPosition
import com.talraren.p406.data.model.ButtonFunctionType

/**
 * Child rows tied to a DeviceGreen through id_device_green; func may be null, while position must
 * always be set.
 */
@Entity(tableName = "device_green_functionalities")
class DeviceGreenFunctionalities(var id_device_green: Long,
                                 var name: String?,
                                 var func: ButtonFunctionType?,
                                 var position: ButtonFunctionPosition
                                 ){
    @PrimaryKey(autoGenerate = true)
    var id:Long=0
    }
