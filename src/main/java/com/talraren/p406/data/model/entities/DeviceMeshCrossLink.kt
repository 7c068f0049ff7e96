package com.talraren.p406.data.model.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "device_mesh_cross_link")
class DeviceMeshCrossLink(
    var id_source_device_mesh: Long,
    var id_dest_device_mesh: Long,
    var source_element: Int,
    var dest_element: Int,
    var sourceAdditionalSfIndex: Int = -1
) {
    /**
     * The key is declared in the body rather than the constructor, so Room fills it after insert,
     * starting from 0.
     */
    @PrimaryKey(autoGenerate = true) var id: Long = 0
}
