/*
 * Gson model describing a backed-up configuration: device uid and info, display name, model, plant
 * name and uid, version and schema, with nullable fields left null when keys are absent.
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class BackupConfDoc {

	@SerializedName("duid")
	var dUid: String? = null

	@SerializedName("device-info")
	var deviceInfo: DeviceInfo? = null

	@SerializedName("displayname")
	var displayName: String? = null

	@SerializedName("model")
	var model: String? = null

	@SerializedName("plantname")
	var plantName: String? = null

	@SerializedName("plantuid")
	var plantUid: String? = null

	@SerializedName("version")
	var version: Long? = null

	@SerializedName("schema")
	var schema: Schema = Schema(1, 0, 0)
    
    override fun toString(): String {
		// Leaves out deviceInfo, version and schema, and a null field prints as "null".
		return "${dUid}, $displayName, $model, $plantUid, $plantName"
    }
}
