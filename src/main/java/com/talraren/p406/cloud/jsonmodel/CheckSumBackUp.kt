/*
 * Gson pair that ties a mesh address to its checksum string; both fields are nullable.
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class CheckSumBackUp {
    @SerializedName("mesh_address")
    var meshAddress: Int? = null
    @SerializedName("check_sum")
    var checkSum: String? = null
}
