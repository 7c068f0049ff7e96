/*
 * A Room query result bundling a device mesh with its system functions, activators and outgoing
 * cross links, each joined on the device's id.
 */
package com.talraren.p406.data.model.entities

import androidx.room.Embedded
import androidx.room.Relation

class DeviceMeshAndInterfaceContactFunctions {

    /**
     * lateinit, so reading it before Room has filled it throws.
     */
    @Embedded
    lateinit var deviceMesh: DeviceMesh

    @Relation(parentColumn = "id", entityColumn = "id_device_mesh")
    var functions: List<DeviceMeshSystemFunction>? = null

    @Relation(parentColumn = "id", entityColumn = "id_device_mesh")
    var activators: List<DeviceMeshActivator>? = null

    /**
     * Only links where this device is the source are loaded.
     */
    @Relation(parentColumn = "id", entityColumn = "id_source_device_mesh")
    var links: List<DeviceMeshCrossLink>? = null
}
