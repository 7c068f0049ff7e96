package com.talraren.p406.cloud.jsonmodel

import android.content.Context
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMeshActivator

class SceneActivator (
    val name: String,
    val function: ActivatorFunction,

    val enabled: Boolean? = true
) {
    companion object {
        /**
         * A null list yields an empty result. Every activator is stored as enabled, and only name
         * and function are taken from each source entry.
         */
        fun List<SceneActivator>?.toRadarActivatorList(context: Context, deviceId: Long, deviceType: DeviceType): List<DeviceMeshActivator> {
            return (this?:listOf()).map {
            DeviceMeshActivator(
                deviceId = deviceId,
                name = it.name,
                function = it.function,
                isEnabled = true
            )}
        }

        /**
         * Always returns four activators in the fixed order MagneticOn, MagneticOff, WiredOn,
         * WiredOff, even for a null or empty list. A function missing from the list is disabled
         * and gets a default name: strToOpen "Open" and deviceName "Door" give "Open Door". With
         * duplicates, the name of the first match is used.
         */
        fun List<SceneActivator>?.toDeviceMeshActivatorList(idDeviceMesh: Long, strToOpen: String, strToClose: String, defaultWiredName: String, deviceName: String): List<DeviceMeshActivator> {
            return arrayListOf(
                DeviceMeshActivator(
                    deviceId = idDeviceMesh,
                    name = this?.find { it.function == ActivatorFunction.MagneticOn }?.name?: "$strToOpen $deviceName",
                    function = ActivatorFunction.MagneticOn,
                    isEnabled = this?.any { it.function == ActivatorFunction.MagneticOn }?: false
                ),
                DeviceMeshActivator(
                    deviceId = idDeviceMesh,
                    name = this?.find { it.function == ActivatorFunction.MagneticOff }?.name?: "$strToClose $deviceName",
                    function = ActivatorFunction.MagneticOff,
                    isEnabled = this?.any { it.function == ActivatorFunction.MagneticOff }?: false
                ),
                DeviceMeshActivator(
                    deviceId = idDeviceMesh,
                    name = this?.find { it.function == ActivatorFunction.WiredOn }?.name?: "$strToOpen $defaultWiredName",
                    function = ActivatorFunction.WiredOn,
                    isEnabled = this?.any { it.function == ActivatorFunction.WiredOn }?: false
                ),
                DeviceMeshActivator(
                    deviceId = idDeviceMesh,
                    name = this?.find { it.function == ActivatorFunction.WiredOff }?.name?: "$strToClose $defaultWiredName",
                    function = ActivatorFunction.WiredOff,
                    isEnabled = this?.any { it.function == ActivatorFunction.WiredOff }?: false
                )
            )
        }

        /**
         * Same rule for a remote control: two activators, UpKey then DownKey, both defaulting to
         * names built from deviceName.
         */
        fun List<SceneActivator>?.toRemoteControlActivatorList(idDeviceMesh: Long, strToOpen: String, strToClose: String, deviceName: String): List<DeviceMeshActivator> {
            return arrayListOf(
                DeviceMeshActivator(
                    deviceId = idDeviceMesh,
                    name = this?.find { it.function == ActivatorFunction.UpKey }?.name?: "$strToOpen $deviceName",
                    function = ActivatorFunction.UpKey,
                    isEnabled = this?.any { it.function == ActivatorFunction.UpKey }?: false
                ),
                DeviceMeshActivator(
                    deviceId = idDeviceMesh,
                    name = this?.find { it.function == ActivatorFunction.DownKey }?.name?: "$strToClose $deviceName",
                    function = ActivatorFunction.DownKey,
                    isEnabled = this?.any { it.function == ActivatorFunction.DownKey }?: false
                )
            )
        }

        /**
         * Off always comes before On. A missing function is disabled and named from deviceName:
         * "Lamp" gives "Lamp Off" and "Lamp On".
         */
        fun List<SceneActivator>?.toDeviceMeshActivator436List(idDeviceMesh: Long, deviceName: String): List<DeviceMeshActivator> {
            return arrayListOf(
                DeviceMeshActivator(
                    deviceId = idDeviceMesh,
                    name = this?.find { it.function == ActivatorFunction.Off }?.name?: "$deviceName Off",
                    function = ActivatorFunction.Off,
                    isEnabled = this?.find { it.function == ActivatorFunction.Off } != null
                ),
                DeviceMeshActivator(
                    deviceId = idDeviceMesh,
                    name = this?.find { it.function == ActivatorFunction.On }?.name?: "$deviceName On",
                    function = ActivatorFunction.On,
                    isEnabled = this?.find { it.function == ActivatorFunction.On } != null
                )
            )
        }
    }
}
