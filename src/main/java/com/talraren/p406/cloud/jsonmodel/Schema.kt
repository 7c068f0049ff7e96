package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

/** Version of a backup document's layout. */
data class Schema(
    @SerializedName("major") val major: Int,
    @SerializedName("minor") val minor: Int,
    @SerializedName("patch") val patch: Int
)
