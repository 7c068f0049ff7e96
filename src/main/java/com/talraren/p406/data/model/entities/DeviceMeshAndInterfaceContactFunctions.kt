package com.talraren.p406.data.model.entities

class DeviceMeshAndInterfaceContactFunctions {

    /**
     * Lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var deviceMesh: DeviceMesh

    var functions: List<DeviceMeshSystemFunction>? = null

    var activators: List<DeviceMeshActivator>? = null

    var links: List<DeviceMeshCrossLink>? = null
}
