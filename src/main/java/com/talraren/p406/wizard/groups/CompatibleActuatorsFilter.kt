/*
 * Filters devices by type: devices not of type 501 always pass, while 501 devices pass only if an
 * actuator shares their unicast_address.
 */
package com.talraren.p406.wizard.groups

import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh

internal fun filterCompatibleActuators(
    devices: List<DeviceMesh>,
    actuators: List<DeviceMesh>,
): List<DeviceMesh> {
    // `&&` binds tighter than `||`, so an empty actuators list drops every 501 device and keeps
    // the rest.
    return devices.filter {
        DeviceType.is501(it.type) && actuators.map(DeviceMesh::unicast_address).contains(it.unicast_address) || !DeviceType.is501(
            it.type
        )
    }
}
