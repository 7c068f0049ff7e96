/*
 * Holds the three required arguments of the confirm-delete screen and converts them to and from a
 * Bundle and a SavedStateHandle under the keys "deviceId", "accessoryId" and "accessoryType". The
 * fragment gets them through navArgs, which rebuilds this object from its argument Bundle with
 * fromBundle. Each writer and reader pair uses the same keys and the same type branches, so
 * whatever one writes, the other can read back. A missing key or a null value throws
 * IllegalArgumentException. An AccessoryType that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package com.talraren.p406.wizard.devices.cronoaccessories

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * The ids are plain longs with no range check, so zero or negative values pass through unchanged.
 */
data class CronoAccessoryConfirmDeleteFragmentArgs(
        val deviceId: Long,
        val accessoryId: Long,
        val accessoryType: AccessoryType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        result.putLong("accessoryId", this.accessoryId)
        // The accessory type is checked by reflection at run time. Parcelable is tested first, so
        // a type that implements both interfaces is stored as Parcelable. An enum class would land
        // in the Serializable branch, since java.lang.Enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java)) {
            result.putParcelable("accessoryType", this.accessoryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
            result.putSerializable("accessoryType", this.accessoryType as Serializable)
        } else {
            throw UnsupportedOperationException(AccessoryType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * This mirrors toBundle key for key, so fromSavedStateHandle accepts exactly what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("deviceId", this.deviceId)
        result.set("accessoryId", this.accessoryId)
        if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java)) {
            result.set("accessoryType", this.accessoryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
            result.set("accessoryType", this.accessoryType as Serializable)
        } else {
            throw UnsupportedOperationException(AccessoryType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CronoAccessoryConfirmDeleteFragmentArgs {
            // Setting the class loader lets a Parcelable accessory type be unmarshalled with this
            // app's own classes.
            bundle.setClassLoader(CronoAccessoryConfirmDeleteFragmentArgs::class.java.classLoader)
            val __deviceId : Long
            // The key is checked first because getLong returns 0 for a missing key. That 0 could
            // not be told apart from a real id of 0, so the key must be present.
            if (bundle.containsKey("deviceId")) {
                __deviceId = bundle.getLong("deviceId")
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            val __accessoryId : Long
            if (bundle.containsKey("accessoryId")) {
                __accessoryId = bundle.getLong("accessoryId")
            } else {
                throw IllegalArgumentException("Required argument \"accessoryId\" is missing and does not have an android:defaultValue")
            }
            val __accessoryType : AccessoryType?
            if (bundle.containsKey("accessoryType")) {
                if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
                    // bundle.get returns Any?, so the value is cast to a nullable type before the
                    // null check below. A value of some other type under this key fails at this
                    // cast with a ClassCastException.
                    __accessoryType = bundle.get("accessoryType") as AccessoryType?
                } else {
                    throw UnsupportedOperationException(AccessoryType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__accessoryType == null) {
                    throw IllegalArgumentException("Argument \"accessoryType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accessoryType\" is missing and does not have an android:defaultValue")
            }
            return CronoAccessoryConfirmDeleteFragmentArgs(__deviceId, __accessoryId, __accessoryType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CronoAccessoryConfirmDeleteFragmentArgs {
            // This is held as a nullable Long because a SavedStateHandle can hold a key whose
            // value is null. Such a value is rejected, not turned into a default.
            val __deviceId : Long?
            if (savedStateHandle.contains("deviceId")) {
                __deviceId = savedStateHandle["deviceId"]
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            val __accessoryId : Long?
            if (savedStateHandle.contains("accessoryId")) {
                __accessoryId = savedStateHandle["accessoryId"]
                if (__accessoryId == null) {
                    throw IllegalArgumentException("Argument \"accessoryId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accessoryId\" is missing and does not have an android:defaultValue")
            }
            val __accessoryType : AccessoryType?
            if (savedStateHandle.contains("accessoryType")) {
                if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
                    __accessoryType = savedStateHandle["accessoryType"]
                } else {
                    throw UnsupportedOperationException(AccessoryType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__accessoryType == null) {
                    throw IllegalArgumentException("Argument \"accessoryType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accessoryType\" is missing and does not have an android:defaultValue")
            }
            return CronoAccessoryConfirmDeleteFragmentArgs(__deviceId, __accessoryId, __accessoryType)
        }
    }
}
