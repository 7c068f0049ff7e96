package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

/** A card and the devices it is stored on, in the cards backup. */
class CardAndDevicesBackUp {
    @SerializedName("id")
    var id: Long? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("value")
    var value: String? = null
    @SerializedName("type")
    var type: Int? = null
    @SerializedName("timed")
    var timed: Boolean? = null
    @SerializedName("associated_devices")
    var associatedDevices: ArrayList<AssociateDeviceBackUp>? = null
}
