/*
 * Gson backup of gp nodes for one plant and device index, with a version and a default Schema(1,
 * 0, 0).
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class BackupDbGreen {

	@SerializedName("deviceindex")
	var deviceIndex: String? = null

	@SerializedName("plantuid")
	var plantUid: String? = null

	@SerializedName("version")
	var version: Long? = null

	/**
	 * Starts empty, so a document without "gpnodes" yields no nodes rather than null.
	 */
	@SerializedName("gpnodes")
	var gpNodes: ArrayList<GpNodes> = ArrayList()

	@SerializedName("schema")
	var schema: Schema = Schema(1, 0, 0)
}
