/*
 * Wraps a flow of mesh device lists and filters each emitted list. Devices of the 501 type are
 * kept only when their unicast address matches one of the command devices, and devices of every
 * other type always pass. Each collect call collects the upstream flow again and emits exactly one
 * filtered list per upstream list.
 */
package com.talraren.p406.wizard.groups

import com.talraren.p406.data.model.DeviceType.Companion.is501
import com.talraren.p406.data.model.entities.DeviceMesh
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompatibleControllersFlow(private val flow: Flow<List<DeviceMesh>>, private val commands: List<DeviceMesh>) : Flow<List<DeviceMesh>> {

    override suspend fun collect(collector: FlowCollector<List<DeviceMesh>>) {
        flow.collect(object : FlowCollector<List<DeviceMesh>> {
            override suspend fun emit(value: List<DeviceMesh>) {
                // 501 devices are kept only when their address is among the commands
                val devices = value.filter {
                    if (it.type.is501()) {
                        // If commands is empty, every 501 device is removed.
                        commands.map { it.unicast_address }.contains(it.unicast_address)
                    } else {
                        true
                    }
                }

                // The filtered list is emitted even when it is empty, so downstream also sees
                // lists that have been cleared.
                collector.emit(devices)
            }
        })
    }

}
