package com.talraren.p406.data.model.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "wifi_conf")
class WifiConf (
    var ssid : String?,
    var password : String?,
    var id_plant : String?){
        /**
         * Zero lets Room assign the id on insert.
         */
        @PrimaryKey(autoGenerate = true) var id : Long = 0
}
