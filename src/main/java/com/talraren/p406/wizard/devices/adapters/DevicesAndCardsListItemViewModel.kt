/*
 * Plain holder for one row in a devices-and-cards list: id, name, value and a selection flag, plus
 * optional device and card lists, a header, a sync-icon flag and an ambient name, all mutable.
 */
package com.talraren.p406.wizard.devices.adapters

import com.talraren.p406.data.model.entities.Card
import com.talraren.p406.data.model.entities.DeviceMesh

class DevicesAndCardsListItemViewModel(var id: Long?,
                                       var name: String?,
                                       var value: String?,
                                       var isSelected: Boolean,
                                       var showDevice: Boolean?,
                                       var devices: List<DeviceMesh>?,
                                       var header: String?,
                                       var cards: List<Card>?,
                                       var hasSynchIcon: Boolean?,
                                       var ambientName: String?)
