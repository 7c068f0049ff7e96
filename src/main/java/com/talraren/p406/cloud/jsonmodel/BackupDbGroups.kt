/*
 * Gson backup of the plant groups for one device index and plant uid, with a version and a default
 * Schema(1, 0, 0).
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class BackupDbGroups {

	@SerializedName("deviceindex")
	var deviceIndex: String? = null

	@SerializedName("groups")
	var groups: List<PlantGroup>? = null

	@SerializedName("plantuid")
	var plantUid: String? = null

	@SerializedName("version")
	var version: Long? = null

	@SerializedName("schema")
	var schema: Schema = Schema(1, 0, 0)
	
}
