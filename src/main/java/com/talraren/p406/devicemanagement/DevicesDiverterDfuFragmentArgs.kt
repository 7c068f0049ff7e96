/*
 * Converts the single required UpdateFirmwareInfo navigation argument between its typed form and
 * the Bundle or SavedStateHandle that carries it, always under the key "updateFirmwareInfo". The
 * to methods write the value. The companion's from methods read it back and reject a missing key,
 * a null value, or a type that is neither Parcelable nor Serializable. Both directions test
 * Parcelable before Serializable, so a type that implements both is stored as Parcelable.
 */
package com.talraren.p406.devicemanagement

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * As a data class, two instances are equal when their UpdateFirmwareInfo values are equal.
 */
data class DevicesDiverterDfuFragmentArgs(
        val updateFirmwareInfo: UpdateFirmwareInfo
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Because Parcelable is tested first, the Serializable branch runs only for a type that is
        // Serializable but not Parcelable. A type with neither throws
        // UnsupportedOperationException before anything is stored.
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
            result.putParcelable("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
            result.putSerializable("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
        } else {
            throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same checks and key as toBundle, so a handle built here can be read back by
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
            result.set("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
            result.set("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
        } else {
            throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevicesDiverterDfuFragmentArgs {
            // Points the bundle at this class's class loader, so the stored Parcelable or
            // Serializable object can be rebuilt as an UpdateFirmwareInfo.
            bundle.classLoader = DevicesDiverterDfuFragmentArgs::class.java.classLoader
            val __updateFirmwareInfo : UpdateFirmwareInfo?
            if (bundle.containsKey("updateFirmwareInfo")) {
                if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
                    __updateFirmwareInfo = bundle.get("updateFirmwareInfo") as UpdateFirmwareInfo?
                } else {
                    throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__updateFirmwareInfo == null) {
                    throw IllegalArgumentException("Argument \"updateFirmwareInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"updateFirmwareInfo\" is missing and does not have an android:defaultValue")
            }
            return DevicesDiverterDfuFragmentArgs(__updateFirmwareInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DevicesDiverterDfuFragmentArgs {
            val __updateFirmwareInfo : UpdateFirmwareInfo?
            if (savedStateHandle.contains("updateFirmwareInfo")) {
                if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
                    __updateFirmwareInfo = savedStateHandle.get<UpdateFirmwareInfo?>("updateFirmwareInfo")
                } else {
                    throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__updateFirmwareInfo == null) {
                    throw IllegalArgumentException("Argument \"updateFirmwareInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"updateFirmwareInfo\" is missing and does not have an android:defaultValue")
            }
            return DevicesDiverterDfuFragmentArgs(__updateFirmwareInfo)
        }
    }
}
