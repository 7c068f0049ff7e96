/*
 * Holds the three arguments a dialog is opened with, a numeric device id and two non-null names,
 * and converts them to and from a Bundle or a SavedStateHandle. Writers and readers use the same
 * three keys, "deviceId", "deviceName" and "ambientName", so renaming a key on one side breaks the
 * round trip. Each reader checks the keys in the fixed order deviceId, deviceName, ambientName. It
 * throws IllegalArgumentException at the first key that is absent or whose string is null, and
 * otherwise builds the instance.
 */
package com.talraren.p406.wizard.verifyplant.p436

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeviceAccessLogDialogFragmentArgs(
    val deviceId: Long,
    val deviceName: String,
    val ambientName: String
) : NavArgs {
    /**
     * Puts a Long and two Strings into a fresh Bundle, which is the form that fromBundle expects
     * to read back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        result.putString("deviceName", this.deviceName)
        result.putString("ambientName", this.ambientName)
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, using the same keys so that fromSavedStateHandle
     * can read the values back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("deviceId", this.deviceId)
        result.set("deviceName", this.deviceName)
        result.set("ambientName", this.ambientName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceAccessLogDialogFragmentArgs {
            val tempDeviceId: Long
            val tempDeviceName: String?
            val tempAmbientName: String?
            bundle.setClassLoader(DeviceAccessLogDialogFragmentArgs::class.java.getClassLoader())
            // The checks are nested, so the first missing key decides the error: a bundle that
            // holds only "deviceName" fails on deviceId.
            if (bundle.containsKey("deviceId")) {
                // Bundle.getLong returns 0L instead of failing when the key holds a non-Long
                // value, so only the key's presence is really checked here.
                tempDeviceId = bundle.getLong("deviceId")
                if (bundle.containsKey("deviceName")) {
                    tempDeviceName = bundle.getString("deviceName")
                    // A present key mapped to null is rejected with a different message from an
                    // absent key, because the property cannot hold null.
                    if (tempDeviceName == null) {
                        throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
                    } else if (bundle.containsKey("ambientName")) {
                        tempAmbientName = bundle.getString("ambientName")
                        if (tempAmbientName == null) {
                            throw IllegalArgumentException("Argument \"ambientName\" is marked as non-null but was passed a null value.")
                        }
                        return DeviceAccessLogDialogFragmentArgs(tempDeviceId, tempDeviceName, tempAmbientName)
                    } else {
                        throw IllegalArgumentException("Required argument \"ambientName\" is missing and does not have an android:defaultValue")
                    }
                }
                // Reached only when "deviceName" is absent, because every inner branch either
                // returns or throws.
                throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
            }
            throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviceAccessLogDialogFragmentArgs {
            // Declared nullable because a SavedStateHandle can store null under a key, whereas
            // Bundle.getLong always yields a primitive.
            val tempDeviceId: Long?
            val tempDeviceName: String?
            val tempAmbientName: String?
            if (savedStateHandle.contains("deviceId")) {
                tempDeviceId = savedStateHandle["deviceId"]
                if (tempDeviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" of type long does not support null values")
                }
                if (savedStateHandle.contains("deviceName")) {
                    tempDeviceName = savedStateHandle["deviceName"]
                    if (tempDeviceName == null) {
                        throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
                    } else if (savedStateHandle.contains("ambientName")) {
                        tempAmbientName = savedStateHandle["ambientName"]
                        if (tempAmbientName == null) {
                            throw IllegalArgumentException("Argument \"ambientName\" is marked as non-null but was passed a null value")
                        }
                        // The earlier null check smart-casts tempDeviceId to Long, so the
                        // constructor receives a non-null value.
                        return DeviceAccessLogDialogFragmentArgs(tempDeviceId, tempDeviceName, tempAmbientName)
                    } else {
                        throw IllegalArgumentException("Required argument \"ambientName\" is missing and does not have an android:defaultValue")
                    }
                }
                throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
            }
            throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
        }
    }
}
