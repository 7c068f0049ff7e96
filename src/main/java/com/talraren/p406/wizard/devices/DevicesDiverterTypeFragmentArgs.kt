/*
 * Carries the five arguments a navigation destination receives and converts them to and from a
 * Bundle or a SavedStateHandle. The writers store each value under a key spelled like its
 * property, and the readers look up the same keys, so renaming one side without the other breaks
 * the round trip. The readers reject any missing key or null value with IllegalArgumentException,
 * so every field of a rebuilt object is present. deviceType is the only value whose storage form
 * depends on what its class implements.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

/**
 * Immutable holder whose five properties are all non-null; the NavArgs marker lets navigation code
 * treat it as a destination's argument set.
 */
data class DevicesDiverterTypeFragmentArgs(
    val fwVersion: String,
    val serialNumber: String,
    val ambientId: Long,
    val deviceName: String,
    val deviceType: DeviceType
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call, with strings and the Long written through typed putters;
     * the order of puts does not matter because reads are by key.
     */
    @Suppress("CanBeVal", "LocalVariableName")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("fwVersion", this.fwVersion)
        __result.putString("serialNumber", this.serialNumber)
        __result.putLong("ambientId", this.ambientId)
        __result.putString("deviceName", this.deviceName)
        // deviceType is written as Parcelable when its class implements Parcelable, and otherwise
        // as Serializable. The check runs on the class, not the instance, so every call takes the
        // same branch. If neither interface fits, the call throws UnsupportedOperationException
        // and no Bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
            __result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
            __result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    /**
     * Uses the same keys and the same deviceType branching as toBundle, but writes into a
     * SavedStateHandle, which keeps values as objects, so ambientId is stored boxed.
     */
    @Suppress("CanBeVal", "LocalVariableName")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("fwVersion", this.fwVersion)
        __result.set("serialNumber", this.serialNumber)
        __result.set("ambientId", this.ambientId)
        __result.set("deviceName", this.deviceName)
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
            __result.set("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
            __result.set("deviceType", this.deviceType as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        /**
         * Rebuilds the arguments from a Bundle, checking each key in declaration order. The first
         * missing or null value throws, so a Bundle lacking both fwVersion and deviceName reports
         * only fwVersion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevicesDiverterTypeFragmentArgs {
            // The class loader is set before any read so that a Parcelable deviceType can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(DevicesDiverterTypeFragmentArgs::class.java.classLoader)
            val __fwVersion : String?
            if (bundle.containsKey("fwVersion")) {
                __fwVersion = bundle.getString("fwVersion")
                if (__fwVersion == null) {
                    throw IllegalArgumentException("Argument \"fwVersion\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fwVersion\" is missing and does not have an android:defaultValue")
            }
            val __serialNumber : String?
            if (bundle.containsKey("serialNumber")) {
                __serialNumber = bundle.getString("serialNumber")
                if (__serialNumber == null) {
                    throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            val __ambientId : Long
            // containsKey is checked first because getLong returns 0 for an absent key, so a
            // missing id and a real id of 0 would otherwise look the same; a stored 0 is accepted.
            if (bundle.containsKey("ambientId")) {
                __ambientId = bundle.getLong("ambientId")
            } else {
                throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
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
            val __deviceType : DeviceType?
            if (bundle.containsKey("deviceType")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    // The untyped get is cast to DeviceType?, so a stored value of another class
                    // throws ClassCastException instead of the IllegalArgumentException used for
                    // missing or null values.
                    __deviceType = bundle.get("deviceType") as DeviceType?
                } else {
                    throw UnsupportedOperationException(DeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            return DevicesDiverterTypeFragmentArgs(__fwVersion, __serialNumber, __ambientId, __deviceName, __deviceType)
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle: the same keys, the same order of checks and
         * the same exceptions, with no class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DevicesDiverterTypeFragmentArgs {
            val __fwVersion : String?
            if (savedStateHandle.contains("fwVersion")) {
                __fwVersion = savedStateHandle["fwVersion"]
                if (__fwVersion == null) {
                    throw IllegalArgumentException("Argument \"fwVersion\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fwVersion\" is missing and does not have an android:defaultValue")
            }
            val __serialNumber : String?
            if (savedStateHandle.contains("serialNumber")) {
                __serialNumber = savedStateHandle["serialNumber"]
                if (__serialNumber == null) {
                    throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            // Unlike the Bundle path, the handle yields a boxed Long?, so a key can be present
            // with a null value, and that case is rejected here.
            val __ambientId : Long?
            if (savedStateHandle.contains("ambientId")) {
                __ambientId = savedStateHandle["ambientId"]
                if (__ambientId == null) {
                    throw IllegalArgumentException("Argument \"ambientId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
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
            val __deviceType : DeviceType?
            if (savedStateHandle.contains("deviceType")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    __deviceType = savedStateHandle["deviceType"]
                } else {
                    throw UnsupportedOperationException(DeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            // Every local has passed its null check by this point, so Kotlin smart-casts each one
            // to the non-null constructor parameter.
            return DevicesDiverterTypeFragmentArgs(__fwVersion, __serialNumber, __ambientId, __deviceName, __deviceType)
        }
    }
}
