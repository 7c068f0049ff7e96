/*
 * Carries the one required UpdateFirmwareInfo navigation argument and converts it to and from a
 * Bundle or a SavedStateHandle under the key "updateFirmwareInfo". The two writers check at
 * runtime whether UpdateFirmwareInfo implements Parcelable or Serializable and store the value
 * that way. The two companion readers cast the stored value back. Both readers reject a missing
 * key or a null value with IllegalArgumentException, and all four methods throw
 * UnsupportedOperationException when the type implements neither interface. A round trip works
 * only because every method uses the same key string.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.devicemanagement.UpdateFirmwareInfo
import java.io.Serializable

data class MagneticContactPollingFriendshipFragmentArgs(
    val updateFirmwareInfo: UpdateFirmwareInfo
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is always
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
            result.putParcelable("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
            result.putSerializable("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
        } else {
            throw UnsupportedOperationException("${UpdateFirmwareInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, and fromSavedStateHandle is the matching reader.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
            result.set("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
            result.set("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
        } else {
            throw UnsupportedOperationException("${UpdateFirmwareInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MagneticContactPollingFriendshipFragmentArgs {
            // The bundle is given this class's loader so it can unparcel the app's own
            // UpdateFirmwareInfo class when the value is read.
            bundle.classLoader = MagneticContactPollingFriendshipFragmentArgs::class.java.classLoader
            val __updateFirmwareInfo : UpdateFirmwareInfo?
            if (bundle.containsKey("updateFirmwareInfo")) {
                if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
                    // A stored value of some other type fails here with ClassCastException, not
                    // with the IllegalArgumentException below.
                    __updateFirmwareInfo = bundle.get("updateFirmwareInfo") as UpdateFirmwareInfo?
                } else {
                    throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey is true even when the key is mapped to null, so this separate check
                // is what enforces the non-null property.
                if (__updateFirmwareInfo == null) {
                    throw IllegalArgumentException("Argument \"updateFirmwareInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"updateFirmwareInfo\" is missing and does not have an android:defaultValue")
            }
            return MagneticContactPollingFriendshipFragmentArgs(__updateFirmwareInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MagneticContactPollingFriendshipFragmentArgs {
            // Follows the same rules as fromBundle: the key must be present and hold a non-null
            // value, or construction fails.
            val __updateFirmwareInfo : UpdateFirmwareInfo?
            if (savedStateHandle.contains("updateFirmwareInfo")) {
                if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
                    __updateFirmwareInfo =
                            savedStateHandle.get<UpdateFirmwareInfo?>("updateFirmwareInfo")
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
            return MagneticContactPollingFriendshipFragmentArgs(__updateFirmwareInfo)
        }
    }
}
