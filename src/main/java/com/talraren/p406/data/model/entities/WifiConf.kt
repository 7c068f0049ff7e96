package com.talraren.p406.data.model.entities

class WifiConf (
    var ssid : String?,
    var password : String?,
    var id_plant : String?){
        /**
         * id is not a constructor parameter; it stays 0 until assigned.
         */
        var id : Long = 0
}
