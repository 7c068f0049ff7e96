package com.talraren.p406.data.model.entities

/**
 * duid is the only field that cannot be null.
 */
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
