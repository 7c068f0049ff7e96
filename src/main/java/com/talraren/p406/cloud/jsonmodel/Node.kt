/*
 * Gson model of one mesh device in the backup. Each property keeps its default when its key is
 * absent.
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

/** A mesh device in the mesh backup. */
class Node {
    @SerializedName("uuid")
    var uuid: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("type")
    var type: String? = null
    @SerializedName("ambid")
    var ambId: Long? = null
    @SerializedName("key")
    var key: String? = null
    @SerializedName("addr")
    var addr: Int? = null
    @SerializedName("apptype")
    var appType: String? = null
    /**
     * Not nullable in Kotlin, but Gson sets fields by reflection, so an explicit JSON null still
     * stores null here. A missing key leaves the default.
     */
    @SerializedName("swversion")
    var softwareVersion: String = ""
    @SerializedName("hwversion")
    var hardwareVersion: String? = null
    @SerializedName("hidden")
    var hidden: Boolean? = false
    @SerializedName("additionalsf")
    var additionalSystemFunction: List<SystemFunction>? = null
    @SerializedName("sceneactivators")
    var sceneActivators: List<SceneActivator>? = null
}
