/*
 * Gson model of one green-power device and its button functions. Every property defaults to null,
 * so a key missing from the JSON leaves null rather than failing.
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

/** A green-power device in the green backup. */
class GpNodes {
    @SerializedName("id")
    var id: Long? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("addrparent")
    var addrParent: Int? = null
    @SerializedName("index")
    var index: Int? = null
    @SerializedName("key")
    var key: String? = null
    @SerializedName("functions")
    var functions: List<Func>? = null
}
