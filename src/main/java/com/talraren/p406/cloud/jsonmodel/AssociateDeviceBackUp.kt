/*
 * Gson record of one device associated with a backed-up card, with its mesh address, position and
 * deleted and sync flags.
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class AssociateDeviceBackUp {

    @SerializedName("deleted")
    var isDeleted: Boolean? = null

    @SerializedName("mesh_address")
    var meshAddress: Int? = null

    /**
     * Keeps 0xfe when the JSON has no "position", because the initializer runs before Gson fills
     * in fields.
     */
    @SerializedName("position")
    var position = 0xfe

    @SerializedName("sync")
    var sync: Boolean? = null
}
