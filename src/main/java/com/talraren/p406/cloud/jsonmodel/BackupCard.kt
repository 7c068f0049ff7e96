/*
 * Top level of a card backup: card entries with their devices, checksums and a version; the schema
 * stays Schema(1, 0, 0) when the JSON lacks "schema".
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class BackupCard {

    @SerializedName("cards")
    var cardAndDevices: ArrayList<CardAndDevicesBackUp>? = null

    @SerializedName("check_sums")
    var checkSums: ArrayList<CheckSumBackUp>? = null

    @SerializedName("version")
    var version: Int? = null

    @SerializedName("schema")
    var schema: Schema = Schema(1, 0, 0)
}
