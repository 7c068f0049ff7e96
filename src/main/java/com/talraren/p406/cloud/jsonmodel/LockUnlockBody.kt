/*
 * Request body with a plant uid and an auid, and with forced set to false unless given; every
 * argument has a default, so it can be built empty.
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class LockUnlockBody(
        @SerializedName("plantuid")
        var plantuid: String? = null,
        @SerializedName("auid")
        var auid: String? = null,
        @SerializedName("forced")
        var forced: Boolean = false
)
