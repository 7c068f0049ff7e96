package com.talraren.p406.data.model.entities

/**
 * Contact and clima cross links are held in separate, nullable lists.
 */
class DeviceMeshAndCrossLink {
    var deviceMesh: DeviceMesh? = null

    var contactCrosses: List<DeviceMeshCrossLink>? = null

    var climaCrosses: List<DeviceMeshCrossLink>? = null
}
