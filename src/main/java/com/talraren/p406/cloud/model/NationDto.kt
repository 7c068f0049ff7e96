/*
 * Gson pair of a nation code and its display name, both nullable.
 */
package com.talraren.p406.cloud.model

import com.google.gson.annotations.SerializedName

data class NationDto(
    @SerializedName("code") val code: String?,
    @SerializedName("name") val name: String?
)
