/*
 * Names three kinds of magnetic contact and turns a nullable one into a DeviceMeshSystemFunction
 * for a given device mesh id. ACCESS and SENSOR each map to a SystemFunction with id 0 and their
 * own application type string. NO_CONFIG and null produce no function.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import com.talraren.p406.cloud.jsonmodel.SystemFunction
import com.talraren.p406.data.model.entities.DeviceMeshSystemFunction

enum class MagneticContactType {
    ACCESS, SENSOR, NO_CONFIG;
    companion object {
        // Maps the magnetic contact type to its system function, or null when it has none
        private fun MagneticContactType?.toSystemFunction(systemFunctionName: String): SystemFunction? {
            return when(this) {
                ACCESS ->  SystemFunction(0, systemFunctionName, "Access_InterfaceContact")
                SENSOR -> SystemFunction(0, systemFunctionName, "Sensor_InterfaceContact")
                else -> null
            }
        }
        /**
         * The JvmName gives Java callers a companion method that takes the receiver as a plain
         * parameter, so it doesn't clash with the extension below, which has the same JVM
         * signature.
         */
        @JvmName("toDeviceFunctionOf") fun toDeviceFunction(receiver: MagneticContactType?, idDeviceMesh: Long, systemFunctionName: String) = receiver.toDeviceFunction(idDeviceMesh, systemFunctionName)
        fun MagneticContactType?.toDeviceFunction(idDeviceMesh: Long, systemFunctionName: String): DeviceMeshSystemFunction? {
            // Example: SENSOR with idDeviceMesh 42 and name "Wired" gives
            // DeviceMeshSystemFunction(0, 42, "Wired", "Sensor_InterfaceContact"), while NO_CONFIG
            // returns null here.
            val systemFunction = this.toSystemFunction(systemFunctionName) ?: return null
            return DeviceMeshSystemFunction(systemFunction.id, idDeviceMesh, systemFunction.name, systemFunction.applicationType)
        }
    }
}
