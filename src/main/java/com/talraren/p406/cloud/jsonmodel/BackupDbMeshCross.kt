/*
 * Gson model of mesh relationships; version starts at 0 rather than null, so a document without
 * "version" reads as 0.
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class BackupDbMeshCross {

    @SerializedName("relationships")
    var relationships: List<Relationship>? = null

    @SerializedName("version")
    var version: Long? = 0

	@SerializedName("schema")
	var schema: Schema = Schema(1, 0, 0)

}
