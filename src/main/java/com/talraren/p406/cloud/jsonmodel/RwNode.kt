package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

/** A wired input of a mesh device in the wired backup. */
class RwNode {
    @SerializedName("id")
    var id: Long? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("addrparent")
    var addrParent: Int? = null
    @SerializedName("function")
    var function: String? = null
}
