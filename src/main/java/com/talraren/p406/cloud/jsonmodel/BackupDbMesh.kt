package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class BackupDbMesh {

	/**
	 * Keys are held as the strings that were read; nothing here decodes or checks them.
	 */
	@SerializedName("appkey")
	var appKey: String? = null

	@SerializedName("deviceindex")
	var deviceIndex: String? = null

	@SerializedName("netkey")
	var netKey: String? = null

	@SerializedName("nodes")
	var nodes: List<Node>? = null

	@SerializedName("plantuid")
	var plantUid: String? = null

	@SerializedName("version")
	var version: Long? = null

	@SerializedName("schema")
	var schema: Schema = Schema(1, 0, 0)

}
