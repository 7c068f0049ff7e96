/*
 * Gson configuration with an enable flag, an optional key, a type string and an offline flag; both
 * flags start as false.
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class LfpConfiguration {
    @SerializedName("enable")
    var enable: Boolean = false

    @SerializedName("key")
    var key: String? = null

    @SerializedName("type")
    var type: String = "1888_462"

    @SerializedName("offline")
    var offline: Boolean = false
}
