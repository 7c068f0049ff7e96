/*
 * Holds the read-only name, device id, item type and application type shared by device list rows,
 * which the name comparator sorts on.
 */
package com.talraren.p406.wizard.devices.adapters

import androidx.lifecycle.ViewModel
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.wizard.generic.ItemType

abstract class DevicesListItemBaseViewModel(name: String, deviceId: Long, itemType: ItemType, applicationType: ApplicationType): ViewModel(){
    val name = name
    val itemType = itemType
    val deviceId = deviceId
    val applicationType = applicationType

}
