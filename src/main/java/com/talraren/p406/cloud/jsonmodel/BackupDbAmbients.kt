/*
 * Backup document listing the ambients of one plant and device index, with a version and a schema
 * that defaults to Schema(1, 0, 0).
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class BackupDbAmbients {

	@SerializedName("ambients")
	var ambients: List<BackupDbAmbient>? = null

	@SerializedName("deviceindex")
	var deviceIndex: String? = null

	@SerializedName("plantuid")
	var plantuid: String? = null

	@SerializedName("version")
	var version: Long? = null

	@SerializedName("schema")
	var schema: Schema = Schema(1, 0, 0)
}
