/*
 * A Room query result pairing one device mesh with its cards, resolved many-to-many through
 * DeviceMeshCardCrossRef rows matched on unicast_address and idCard.
 */
package com.talraren.p406.data.model.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

class DeviceMeshAndCards {
    @Embedded
    var deviceMesh: DeviceMesh? = null

    /**
     * The join matches on unicast_address rather than the device id.
     */
    @Relation(parentColumn = "unicast_address", entityColumn = "idCard", associateBy = Junction(value = DeviceMeshCardCrossRef::class, parentColumn = "unicast_address", entityColumn = "idCard"))
    var cards: List<Card>? = null
}
