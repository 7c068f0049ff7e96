/*
 * Gson model for a backup of cross-element relationships, with a version that defaults to 0 and a
 * schema that defaults to Schema(1, 0, 0).
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class BackupRelationship(
        val relationships: List<CrossRelationship>
) {
    @SerializedName("version")
    var version: Long? = 0

    @SerializedName("schema")
    var schema: Schema = Schema(1, 0, 0)
}
