package com.talraren.p406.wizard.devices.adapters

import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.wizard.generic.ItemType

/** One row of the device detail list: an accessory or a menu entry. */
data class DevicesDetailItemViewModel(
    val name: String?,
    val id: Long,
    val itemType: ItemType,
    val applicationType: ApplicationType,
    val isEnabled: Boolean
)
