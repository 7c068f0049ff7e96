/*
 * Holds the three required arguments of the device search screen: a Long ambientId and non-null
 * Strings plantId and deviceName. toBundle and toSavedStateHandle write all three under fixed
 * keys. fromBundle and fromSavedStateHandle read them back in declaration order and throw
 * IllegalArgumentException at the first one that is missing or null. A round trip through either
 * pair gives back an equal instance, so the keys used wherever these arguments are built must
 * match the ones used here.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DevicesSearchFragmentArgs(
    val ambientId: Long,
    val plantId: String,
    val deviceName: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("ambientId", this.ambientId)
        result.putString("plantId", this.plantId)
        result.putString("deviceName", this.deviceName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // SavedStateHandle stores ambientId boxed, which is why fromSavedStateHandle reads it back
        // as a nullable Long.
        result.set("ambientId", this.ambientId)
        result.set("plantId", this.plantId)
        result.set("deviceName", this.deviceName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevicesSearchFragmentArgs {
            // Points the bundle at this class's class loader before any value is read, so
            // unparcelling resolves classes from the same loader.
            bundle.classLoader = DevicesSearchFragmentArgs::class.java.classLoader
            val __ambientId : Long
            // containsKey is needed because getLong returns 0 for an absent key, which would
            // otherwise slip through as a valid ambientId.
            if (bundle.containsKey("ambientId")) {
                __ambientId = bundle.getLong("ambientId")
            } else {
                throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
            }
            val __plantId : String?
            if (bundle.containsKey("plantId")) {
                __plantId = bundle.getString("plantId")
                // Both an absent key and a key mapped to null are rejected. For example, a bundle
                // holding "plantId" mapped to null fails here with the non-null message rather
                // than the missing-argument one.
                if (__plantId == null) {
                    throw IllegalArgumentException("Argument \"plantId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plantId\" is missing and does not have an android:defaultValue")
            }
            val __deviceName : String?
            if (bundle.containsKey("deviceName")) {
                __deviceName = bundle.getString("deviceName")
                if (__deviceName == null) {
                    throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
            }
            return DevicesSearchFragmentArgs(__ambientId, __plantId, __deviceName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DevicesSearchFragmentArgs {
            // The value is read as a nullable Long because the handle's get returns a nullable
            // type. A key that is present but mapped to null throws, since the field is a
            // primitive long.
            val __ambientId : Long?
            if (savedStateHandle.contains("ambientId")) {
                __ambientId = savedStateHandle["ambientId"]
                if (__ambientId == null) {
                    throw IllegalArgumentException("Argument \"ambientId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
            }
            val __plantId : String?
            if (savedStateHandle.contains("plantId")) {
                __plantId = savedStateHandle["plantId"]
                if (__plantId == null) {
                    throw IllegalArgumentException("Argument \"plantId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plantId\" is missing and does not have an android:defaultValue")
            }
            val __deviceName : String?
            if (savedStateHandle.contains("deviceName")) {
                __deviceName = savedStateHandle["deviceName"]
                if (__deviceName == null) {
                    throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
            }
            // The null checks above smart-cast the nullable locals to non-null types, which lets
            // them go straight into the constructor.
            return DevicesSearchFragmentArgs(__ambientId, __plantId, __deviceName)
        }
    }
}
