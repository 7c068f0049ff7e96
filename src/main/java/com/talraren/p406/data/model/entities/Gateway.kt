/*
 * Room row in table gateway keyed by duid alone, storing name, model, versions, device index,
 * net_key, app_key and owning plant id.
 */
package com.talraren.p406.data.model.entities

import androidx.room.Entity

@Entity(tableName = "gateway", primaryKeys = ["duid"])
class Gateway(
    var duid: String,
    var display_name: String?,
    var model: String?,
    var software_version: String?,
    var hardware_version: String?,
    var deviceindex: String?,
    var net_key: String?,
    var app_key: String?,
    var id_plant: String?
)
