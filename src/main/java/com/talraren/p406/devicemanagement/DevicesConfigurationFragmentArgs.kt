/*
 * Carries the one required UpdateFirmwareInfo navigation argument and converts it to and from a
 * Bundle or a SavedStateHandle under the key "updateFirmwareInfo". The to-methods store the value
 * as Parcelable if the type allows it, otherwise as Serializable, and otherwise throw. The
 * companion's from-methods reverse this. They check that the key is present, that the type can be
 * stored, and that the value is non-null before building the args. Both directions must use the
 * same key string to round-trip.
 */
package com.talraren.p406.devicemanagement

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class DevicesConfigurationFragmentArgs(
    val updateFirmwareInfo: UpdateFirmwareInfo
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class rather than the instance, so every call takes the same
        // branch, and Parcelable wins if the type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
            result.putParcelable("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
            result.putSerializable("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
        } else {
            throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same branch order as toBundle, returning a fresh handle that holds only this one
     * entry.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
            result.set("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
            result.set("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
        } else {
            throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevicesConfigurationFragmentArgs {
            // The class loader is set before any read so that the bundle can resolve the app's own
            // UpdateFirmwareInfo class when it unpacks a stored Parcelable.
            bundle.classLoader = DevicesConfigurationFragmentArgs::class.java.classLoader
            // There are three distinct failures: a missing key and a stored null both give
            // IllegalArgumentException, while an unsupported type gives
            // UnsupportedOperationException.
            if (bundle.containsKey("updateFirmwareInfo")) {
                if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java) || Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
                    // The nullable cast lets a present-but-null entry reach the explicit null
                    // check below, but a stored value of some other type still throws
                    // ClassCastException here.
                    val updateFirmwareInfo = bundle.get("updateFirmwareInfo") as UpdateFirmwareInfo?
                    if (updateFirmwareInfo == null) {
                        throw IllegalArgumentException("Argument \"updateFirmwareInfo\" is marked as non-null but was passed a null value.")
                    } else {
                        return DevicesConfigurationFragmentArgs(updateFirmwareInfo)
                    }
                } else {
                    throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"updateFirmwareInfo\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DevicesConfigurationFragmentArgs {
            // Unlike fromBundle, no class loader is set here, and presence is tested with
            // contains; the same three failure cases apply.
            if (savedStateHandle.contains("updateFirmwareInfo")) {
                if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java) || Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
                    // The value is read as Any and then cast, so a wrong stored type fails here,
                    // while null falls through to the message below.
                    val updateFirmwareInfo = savedStateHandle.get<Any>("updateFirmwareInfo") as UpdateFirmwareInfo?
                    if (updateFirmwareInfo == null) {
                        throw IllegalArgumentException("Argument \"updateFirmwareInfo\" is marked as non-null but was passed a null value")
                    } else {
                        return DevicesConfigurationFragmentArgs(updateFirmwareInfo)
                    }
                } else {
                    throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"updateFirmwareInfo\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
