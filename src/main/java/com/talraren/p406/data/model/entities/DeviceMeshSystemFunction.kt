package com.talraren.p406.data.model.entities

import com.talraren.p406.cloud.jsonmodel.SystemFunction

/**
 * index_id defaults to -1 and id sits outside the constructor, so both can be left out when
 * building one.
 */
class DeviceMeshSystemFunction(
    var index_id: Int = -1,
    var id_device_mesh: Long,
    var name: String,
    var applicationType: String,
) {
    var id: Long = 0

    companion object {
        @JvmName("toSystemFunctionOf") fun toSystemFunction(receiver: DeviceMeshSystemFunction) = receiver.toSystemFunction()
        /**
         * The result keeps only index_id, name and applicationType; id and id_device_mesh are
         * dropped.
         */
        fun DeviceMeshSystemFunction.toSystemFunction(): SystemFunction {
            return SystemFunction(
                index_id, name, applicationType
            )
        }
    }
}
