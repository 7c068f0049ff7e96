/*
 * Mutable row model shared by the card adapters, holding a card's name and NFC type plus optional
 * device, selection, header and coherence data. A non-null header makes DeviceAndCardsListAdapter
 * draw the row as a header. The diff callbacks compare only id, name, selection, showDevice,
 * deviceMesh id and sync.
 */
package com.talraren.p406.wizard.devices.adapters

import com.talraren.p406.data.model.entities.Card
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef
import com.talraren.p406.nfc.NfcType

class CardsListItemViewModel(
    var name: String?,
    var value: String = "",
    var type: NfcType,
    var id: Long? = null,
    var deviceMesh: DeviceMesh? = null,
    var isSelected: Boolean? = null,
    var showDevice: Boolean? = null,
    var devices: List<DeviceMesh>? = null,
    var header: String? = null,
    var cards: List<Card>? = null,
    var sync: Boolean = false,
    var relations: List<DeviceMeshCardCrossRef>? = null,
    var coherenceLocation: String? = null,
    var incoherentPosition: Boolean? = false,
    var timed: Boolean = false,
    var position: Int? = 0xFE
)
