/*
 * Room row in table device_mesh_additional_function that attaches a named function and application
 * type to a mesh device through id_device_mesh.
 */
package com.talraren.p406.data.model.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.talraren.p406.cloud.jsonmodel.SystemFunction

@Entity(tableName = "device_mesh_additional_function")
class DeviceMeshSystemFunction(
    var index_id: Int = -1,
    var id_device_mesh: Long,
    var name: String,
    var applicationType: String,
) {
    /**
     * Left at 0, so Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true) var id: Long = 0

    companion object {
        @JvmName("toSystemFunctionOf") fun toSystemFunction(receiver: DeviceMeshSystemFunction) = receiver.toSystemFunction()
        /**
         * Copies only index_id, name and applicationType; the row id and id_device_mesh are
         * dropped.
         */
        fun DeviceMeshSystemFunction.toSystemFunction(): SystemFunction {
            return SystemFunction(
                index_id, name, applicationType
            )
        }
    }
}
