/*
 * Turns the scene activators parsed from cloud JSON into DeviceMeshActivator entities tied to one
 * device mesh id. Each conversion is a nullable-receiver extension in the companion object, paired
 * with a wrapper that lets Java call it as a plain function taking the list first. The radar
 * conversion maps entries one to one. The other three emit a fixed set of slots per function,
 * naming each from a matching entry or from default text, and enabling only the slots that have a
 * match.
 */
package com.talraren.p406.cloud.jsonmodel

import android.content.Context
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMeshActivator

/**
 * One named activator bound to an ActivatorFunction; enabled is nullable and defaults to true when
 * built from Kotlin.
 */
class SceneActivator (
    val name: String,
    val function: ActivatorFunction,

    val enabled: Boolean? = true
) {
    companion object {
        @JvmName("toRadarActivatorListOf") fun toRadarActivatorList(receiver: List<SceneActivator>?, context: Context, deviceId: Long, deviceType: DeviceType) = receiver.toRadarActivatorList(context, deviceId, deviceType)
        fun List<SceneActivator>?.toRadarActivatorList(context: Context, deviceId: Long, deviceType: DeviceType): List<DeviceMeshActivator> {
            // A null list gives an empty result. Each entry becomes one entity with enabled forced
            // to true, whatever the entry's own enabled value.
            return (this?:listOf()).map {
            DeviceMeshActivator(
                id_device_mesh = deviceId,
                name = it.name,
                activatorFunction = it.function,
                enabled = true
            )}
        }

        /**
         * Wrapper with a distinct JVM name, for the same signature reason as the radar wrapper.
         */
        @JvmName("toDeviceMeshActivatorListOf") fun toDeviceMeshActivatorList(receiver: List<SceneActivator>?, idDeviceMesh: Long, strToOpen: String, strToClose: String, defaultWiredName: String, deviceName: String) = receiver.toDeviceMeshActivatorList(idDeviceMesh, strToOpen, strToClose, defaultWiredName, deviceName)
        fun List<SceneActivator>?.toDeviceMeshActivatorList(idDeviceMesh: Long, strToOpen: String, strToClose: String, defaultWiredName: String, deviceName: String): List<DeviceMeshActivator> {
            // Always returns four entities in the order MagneticOn, MagneticOff, WiredOn,
            // WiredOff, and ignores entries with any other function. A slot takes the name of the
            // first entry with its function; otherwise the name is built from the open or close
            // text, e.g. "Open" and "Door" give "Open Door". A slot is enabled only if some entry
            // has its function, so a null list gives four disabled slots with default names.
            return arrayListOf(
                DeviceMeshActivator(
                    id_device_mesh = idDeviceMesh,
                    name = this?.find { it.function == ActivatorFunction.MagneticOn }?.name?: "$strToOpen $deviceName",
                    activatorFunction = ActivatorFunction.MagneticOn,
                    enabled = this?.any { it.function == ActivatorFunction.MagneticOn }?: false
                ),
                DeviceMeshActivator(
                    id_device_mesh = idDeviceMesh,
                    name = this?.find { it.function == ActivatorFunction.MagneticOff }?.name?: "$strToClose $deviceName",
                    activatorFunction = ActivatorFunction.MagneticOff,
                    enabled = this?.any { it.function == ActivatorFunction.MagneticOff }?: false
                ),
                DeviceMeshActivator(
                    id_device_mesh = idDeviceMesh,
                    name = this?.find { it.function == ActivatorFunction.WiredOn }?.name?: "$strToOpen $defaultWiredName",
                    activatorFunction = ActivatorFunction.WiredOn,
                    enabled = this?.any { it.function == ActivatorFunction.WiredOn }?: false
                ),
                DeviceMeshActivator(
                    id_device_mesh = idDeviceMesh,
                    name = this?.find { it.function == ActivatorFunction.WiredOff }?.name?: "$strToClose $defaultWiredName",
                    activatorFunction = ActivatorFunction.WiredOff,
                    enabled = this?.any { it.function == ActivatorFunction.WiredOff }?: false
                )
            )
        }

        @JvmName("toRemoteControlActivatorListOf") fun toRemoteControlActivatorList(receiver: List<SceneActivator>?, idDeviceMesh: Long, strToOpen: String, strToClose: String, deviceName: String) = receiver.toRemoteControlActivatorList(idDeviceMesh, strToOpen, strToClose, deviceName)
        fun List<SceneActivator>?.toRemoteControlActivatorList(idDeviceMesh: Long, strToOpen: String, strToClose: String, deviceName: String): List<DeviceMeshActivator> {
            // Always returns UpKey then DownKey. They follow the same naming and enabling rule,
            // with the open text for up and the close text for down.
            return arrayListOf(
                DeviceMeshActivator(
                    id_device_mesh = idDeviceMesh,
                    name = this?.find { it.function == ActivatorFunction.UpKey }?.name?: "$strToOpen $deviceName",
                    activatorFunction = ActivatorFunction.UpKey,
                    enabled = this?.any { it.function == ActivatorFunction.UpKey }?: false
                ),
                DeviceMeshActivator(
                    id_device_mesh = idDeviceMesh,
                    name = this?.find { it.function == ActivatorFunction.DownKey }?.name?: "$strToClose $deviceName",
                    activatorFunction = ActivatorFunction.DownKey,
                    enabled = this?.any { it.function == ActivatorFunction.DownKey }?: false
                )
            )
        }

        @JvmName("toDeviceMeshActivator436ListOf") fun toDeviceMeshActivator436List(receiver: List<SceneActivator>?, idDeviceMesh: Long, deviceName: String) = receiver.toDeviceMeshActivator436List(idDeviceMesh, deviceName)
        /**
         * Returns Off then On. The default names append a literal suffix, so "Lamp" gives "Lamp
         * Off". A find-not-null check enables a slot, which has the same effect as any.
         */
        fun List<SceneActivator>?.toDeviceMeshActivator436List(idDeviceMesh: Long, deviceName: String): List<DeviceMeshActivator> {
            return arrayListOf(
                DeviceMeshActivator(
                    id_device_mesh = idDeviceMesh,
                    name = this?.find { it.function == ActivatorFunction.Off }?.name?: "$deviceName Off",
                    activatorFunction = ActivatorFunction.Off,
                    enabled = this?.find { it.function == ActivatorFunction.Off } != null
                ),
                DeviceMeshActivator(
                    id_device_mesh = idDeviceMesh,
                    name = this?.find { it.function == ActivatorFunction.On }?.name?: "$deviceName On",
                    activatorFunction = ActivatorFunction.On,
                    enabled = this?.find { it.function == ActivatorFunction.On } != null
                )
            )
        }
    }
}
