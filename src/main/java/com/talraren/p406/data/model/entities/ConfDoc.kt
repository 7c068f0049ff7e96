package com.talraren.p406.data.model.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "conf_doc")
class ConfDoc(var id_plant: String?,
              var dbplantversion: String ?,
              var dbusersversion: String?,
              var sfversion: String?,
              var ipconnectorversion: String? ,
              var uiinstallversion: String?
) {
    /**
     * Leave at 0 on insert so Room assigns the next generated row id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
