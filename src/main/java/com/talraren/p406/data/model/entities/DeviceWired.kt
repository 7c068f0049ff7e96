package com.talraren.p406.data.model.entities

import com.talraren.p406.data.model.ButtonFunctionType

/**
 * Plain class with no equals, so two instances with equal fields still compare unequal.
 */
class DeviceWired(
    var id_device_mesh: Long,
    var id_device_wired: Long,
    var id_plant: String?,
    var name: String?,
    var address_parent: Int?,
    var func: ButtonFunctionType?,
) {
    /**
     * Outside the constructor, so it starts at 0 and is set afterwards.
     */
    var id: Long = 0
}
