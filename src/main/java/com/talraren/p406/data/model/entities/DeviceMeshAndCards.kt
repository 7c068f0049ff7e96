package com.talraren.p406.data.model.entities

/**
 * Pairs one device with its cards; both stay null until assigned.
 */
class DeviceMeshAndCards {
    var deviceMesh: DeviceMesh? = null

    var cards: List<Card>? = null
}
