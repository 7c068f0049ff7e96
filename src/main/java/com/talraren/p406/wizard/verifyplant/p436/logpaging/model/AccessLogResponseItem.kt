/*
 * Gson maps each JSON key given in @SerializedName onto a property with a different name, for
 * example idcard onto cardUid; only cardType is declared nullable.
 */
package com.talraren.p406.wizard.verifyplant.p436.logpaging.model

import com.google.gson.annotations.SerializedName

data class AccessLogResponseItem(
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("idcard")
    val cardUid: String,
    @SerializedName("deviceid")
    val deviceId: String,
    @SerializedName("meshaddress")
    val meshAddress: String,
    @SerializedName("devicename")
    val deviceName: String,
    @SerializedName("cardtype")
    val cardType: String?,
)
