/*
 * A Room query result giving one device mesh with the cross links attached to it, loaded as two
 * lists depending on which end of the link the device is.
 */
package com.talraren.p406.data.model.entities

import androidx.room.Embedded
import androidx.room.Relation

class DeviceMeshAndCrossLink {
    @Embedded
    var deviceMesh: DeviceMesh? = null

    /**
     * contactCrosses holds the links where this device is the source.
     */
    @Relation(parentColumn = "id", entityColumn = "id_source_device_mesh")
    var contactCrosses: List<DeviceMeshCrossLink>? = null

    /**
     * climaCrosses holds the links where this device is the destination. A self-link would appear
     * in both lists.
     */
    @Relation(parentColumn = "id", entityColumn = "id_dest_device_mesh")
    var climaCrosses: List<DeviceMeshCrossLink>? = null
}
