package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

/** A button function of a green-power device. */
class Func {
    @SerializedName("cmd")
    var cmd: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("position")
    var position: String? = null
}
