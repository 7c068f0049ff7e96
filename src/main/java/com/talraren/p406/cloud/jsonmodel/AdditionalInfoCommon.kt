/*
 * Gson model of the version strings in the "common" block of AdditionalInfo; the JSON keys are
 * lowercase without separators, and a missing key leaves null.
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class AdditionalInfoCommon {

	@SerializedName("dbplantversion")
	var dbPlantVersion: String? = null

	@SerializedName("dbusersversion")
	var dbUsersVersion: String? = null

	@SerializedName("ipconnectorversion")
	var ipConnectorVersion: String? = null

	@SerializedName("sfversion")
	var sfVersion: String? = null

	@SerializedName("uiinstallversion")
	var uiInstallVersion: String? = null
}
