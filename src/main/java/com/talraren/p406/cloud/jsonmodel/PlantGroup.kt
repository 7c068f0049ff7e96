/*
 * Gson model of a group in a plant: its ids, name, group addresses, actuator and command lists,
 * app type and hidden flag, each with a non-null default.
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

class PlantGroup {
    /**
     * Reads either "idgroup" or "id" from JSON, but Gson writes it only as "idgroup".
     */
    @SerializedName(value = "idgroup", alternate = ["id"])
    var idgroup: Long = 0L

    @SerializedName("ambid")
    var ambid: Long = 0L

    @SerializedName("name")
    var name: String = ""

    /**
     * Accepts either "gaddr" or "groupAddresses", so payloads of both shapes fill this list, while
     * output always uses "gaddr".
     */
    @SerializedName(value = "gaddr", alternate = ["groupAddresses"])
    var groupAddresses: List<Int> = emptyList()

    @SerializedName("actuators")
    var actuators: List<Int> = emptyList()

    @SerializedName("commands")
    var commands: List<Int> = emptyList()

    /**
     * Defaults to "Light_Switch" when the JSON has neither "apptype" nor "appType".
     */
    @SerializedName(value = "apptype", alternate = ["appType"])
    var appType: String = "Light_Switch"

    @SerializedName("hidden")
    var hidden: Boolean = false
}
