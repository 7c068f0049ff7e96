/*
 * Transforms each emitted device list with filterCompatibleActuators, checked against the fixed
 * actuators list given here.
 */
package com.talraren.p406.wizard.groups

import com.talraren.p406.data.model.entities.DeviceMesh
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<List<DeviceMesh>>.compatibleActuators(actuators: List<DeviceMesh>) : Flow<List<DeviceMesh>> {
    return this.map {
        filterCompatibleActuators(it, actuators)
    }
}
