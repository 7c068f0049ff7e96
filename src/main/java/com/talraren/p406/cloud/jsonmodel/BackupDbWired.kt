/*
 * Gson backup of wired nodes for one plant and device index; missing keys leave null, except
 * schema, which keeps Schema(1, 0, 0).
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class BackupDbWired {

	@SerializedName("deviceindex")
	var deviceIndex: String? = null

	@SerializedName("plantuid")
	var plantUid: String? = null

	@SerializedName("rwnodes")
	var rwNodes: List<RwNode>? = null

	@SerializedName("version")
	var version: Long? = null

	@SerializedName("schema")
	var schema: Schema = Schema(1, 0, 0)

}
