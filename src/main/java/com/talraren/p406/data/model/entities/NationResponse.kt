/*
 * Gson-mapped pair of a nation code and name, either of which may be null.
 */
package com.talraren.p406.data.model.entities

import com.google.gson.annotations.SerializedName

data class NationResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("name") val name: String?
)
