/*
 * Holds a system function parsed from cloud JSON, with Gson reading applicationType from the
 * "apptype" key. It converts to a DeviceMeshSystemFunction by passing id, the given mesh id, name
 * and applicationType in that order.
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName
import com.talraren.p406.data.model.entities.DeviceMeshSystemFunction

class SystemFunction(
    val id: Int,
    val name: String,

    @SerializedName("apptype")
    val applicationType: String
) {
    companion object {
        @JvmName("toDeviceMeshSystemFunctionOf") fun toDeviceMeshSystemFunction(receiver: SystemFunction, idDeviceMesh: Long) = receiver.toDeviceMeshSystemFunction(idDeviceMesh)
        fun SystemFunction.toDeviceMeshSystemFunction(idDeviceMesh: Long) : DeviceMeshSystemFunction {
            return DeviceMeshSystemFunction(id, idDeviceMesh, name, applicationType)
        }
    }
}
