/*
 * Gson document for a backed-up Wi-Fi configuration, with an SSID and password that stay null
 * until set, plus a version and a Schema(1, 0, 0) schema.
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class BackupWifiConfDoc {
    @SerializedName("schema")
    var schema: Schema = Schema(1, 0, 0)

    @SerializedName("version")
    var version: Long? = null

    @SerializedName("ssid")
    var ssid: String? = null

    @SerializedName("password")
    var password: String? = null
}
