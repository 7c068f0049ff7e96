/*
 * Gson model of the device-specific block of AdditionalInfo; the hyphenated "association-uid" key
 * needs SerializedName because it is not a valid Kotlin name.
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class AdditionalInfoSpecific {

	@SerializedName("association-uid")
	var associationUid: String? = null

	@SerializedName("deviceindex")
	var deviceIndex: String? = null

	@SerializedName("secret")
	var secret: String? = null
}
