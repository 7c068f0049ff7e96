/*
 * Turns a remote-control kind into function records. toSystemFunction picks the application type
 * string for the kind. toDeviceFunction copies that result into a DeviceMeshSystemFunction tied to
 * one mesh device. Both work on a nullable receiver, and a null kind gives null.
 */
package com.talraren.p406.wizard.devices.remotecontrol

import com.talraren.p406.cloud.jsonmodel.SystemFunction
import com.talraren.p406.data.model.entities.DeviceMeshSystemFunction

enum class RemoteControlType {
  CONTROL,
  SCENE_ACTIVATOR;

  companion object {
    /**
     * A null receiver matches no named case and falls to else, which returns null.
     */
    private fun RemoteControlType?.toSystemFunction(
      systemFunctionName: String
    ): SystemFunction? = when (this) {
      // Both cases use id 0. That id becomes index_id in toDeviceFunction.
      CONTROL -> SystemFunction(
        id = 0,
        name = systemFunctionName,
        applicationType = "Access_InterfaceContact"
      )
      SCENE_ACTIVATOR -> SystemFunction(
        id = 0,
        name = systemFunctionName,
        applicationType = "Sensor_InterfaceContact"
      )
      else -> null
    }

    /**
     * For example, CONTROL.toDeviceFunction(42, "x") gives index_id 0, id_device_mesh 42, name "x"
     * and applicationType "Access_InterfaceContact".
     */
    fun RemoteControlType?.toDeviceFunction(
      idDeviceMesh: Long,
      systemFunctionName: String
    ): DeviceMeshSystemFunction? {
      val function = toSystemFunction(systemFunctionName)
      return if (function == null) {
        null
      } else {
        DeviceMeshSystemFunction(
          index_id = function.id,
          id_device_mesh = idDeviceMesh,
          name = function.name,
          applicationType = function.applicationType
        )
      }
    }
  }
}
