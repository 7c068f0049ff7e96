/*
 * Holds the three arguments of the combination step and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "ambientId", "plantId" and "deviceName". The to-methods write
 * every field. The from-methods read each key in turn and throw IllegalArgumentException at the
 * first one that is missing or null, so any instance they return carries all three values. The
 * search action in DevicesCombinationFragmentDirections writes the same three keys.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DevicesCombinationFragmentArgs(
    val ambientId: Long,
    val plantId: String,
    val deviceName: String
) : NavArgs {
    /**
     * Writes ambientId as a long and the other two as strings, the layout fromBundle expects, so
     * fromBundle(args.toBundle()) gives back an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("ambientId", this.ambientId)
        result.putString("plantId", this.plantId)
        result.putString("deviceName", this.deviceName)
        return result
    }

    /**
     * Stores the same three keys, so fromSavedStateHandle(args.toSavedStateHandle()) gives back an
     * equal instance.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("ambientId", this.ambientId)
        result.set("plantId", this.plantId)
        result.set("deviceName", this.deviceName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevicesCombinationFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = DevicesCombinationFragmentArgs::class.java.classLoader
            val __ambientId : Long
            // The containsKey check matters because getLong returns 0 for an absent key; without
            // it a missing ambientId would quietly become 0 instead of throwing.
            if (bundle.containsKey("ambientId")) {
                __ambientId = bundle.getLong("ambientId")
            } else {
                throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
            }
            val __plantId : String?
            if (bundle.containsKey("plantId")) {
                __plantId = bundle.getString("plantId")
                // A key can be present but hold null, so presence alone does not prove a usable
                // string; such a bundle is rejected here.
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
            return DevicesCombinationFragmentArgs(__ambientId, __plantId, __deviceName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DevicesCombinationFragmentArgs {
            // Declared nullable because SavedStateHandle returns boxed values; a stored null is
            // rejected below, and the value is then used as a plain Long.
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
                // Same rule as in fromBundle: a present key with a null value fails just like a
                // missing key.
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
            // All three values have passed the null checks above, so they go on as non-null types.
            return DevicesCombinationFragmentArgs(__ambientId, __plantId, __deviceName)
        }
    }
}
