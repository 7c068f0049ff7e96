/*
 * Gson model that splits extra device data into a "common" block and a "specific" block; a missing
 * block stays null.
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class AdditionalInfo {

	@SerializedName("common")
	var common: AdditionalInfoCommon? = null

	@SerializedName("specific")
	var specific: AdditionalInfoSpecific? = null
}
