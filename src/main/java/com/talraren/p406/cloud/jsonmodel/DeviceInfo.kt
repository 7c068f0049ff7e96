/*
 * Gson model of a device's software and hardware version strings, plus a nested AdditionalInfo
 * object read from the hyphenated key "additional-info".
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class DeviceInfo {
    @SerializedName("softwareversion")
    var softwareVersion: String? = null

    @SerializedName("hardwareversion")
    var hardwareVersion: String? = null

    @SerializedName("additional-info")
    var additionalInfo: AdditionalInfo? = null
}
