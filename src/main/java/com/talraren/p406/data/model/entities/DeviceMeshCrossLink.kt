package com.talraren.p406.data.model.entities

/**
 * sourceAdditionalSfIndex falls back to -1 when the caller passes none.
 */
class DeviceMeshCrossLink(
    var id_source_device_mesh: Long,
    var id_dest_device_mesh: Long,
    var source_element: Int,
    var dest_element: Int,
    var sourceAdditionalSfIndex: Int = -1
) {
    /**
     * Outside the constructor, so it starts at 0 and is assigned afterwards.
     */
    var id: Long = 0
}
