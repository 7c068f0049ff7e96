/*
 * Holds one device list row with its ambient name, optional signal level and optional section
 * header on top of the shared name, id, item type and application type.
 */
package com.talraren.p406.wizard.devices.adapters

import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.wizard.generic.DeviceSignalLevel
import com.talraren.p406.wizard.generic.ItemType

class DevicesListGreenItemViewModel(
    name: String,
    deviceId: Long,
    itemType: ItemType,
    applicationType: ApplicationType,
    ambientName: String,
    level: DeviceSignalLevel?,
    header: String?
) : DevicesListItemBaseViewModel(name, deviceId, itemType, applicationType) {
    var ambientName = ambientName
    var level = level
    var header = header


}
