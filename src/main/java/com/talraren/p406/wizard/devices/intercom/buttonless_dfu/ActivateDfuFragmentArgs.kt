/*
 * Navigation arguments for a fragment: a required UpdateFirmwareInfo and an isDfuDone flag that
 * defaults to false. toBundle and toSavedStateHandle store both values under the keys
 * "updateFirmwareInfo" and "isDfuDone", and fromBundle and fromSavedStateHandle read them back
 * from those keys, so the two sides must keep the same keys. Every path checks reflectively
 * whether UpdateFirmwareInfo is Parcelable or Serializable and throws
 * UnsupportedOperationException when it is neither. Both readers throw IllegalArgumentException
 * when the firmware info is absent or null.
 */
package com.talraren.p406.wizard.devices.intercom.buttonless_dfu

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.devicemanagement.UpdateFirmwareInfo
import java.io.Serializable

data class ActivateDfuFragmentArgs(
    val updateFirmwareInfo: UpdateFirmwareInfo,
    val isDfuDone: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
            result.putParcelable("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
            result.putSerializable("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
        } else {
            throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isDfuDone", this.isDfuDone)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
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
        result.set("isDfuDone", this.isDfuDone)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivateDfuFragmentArgs {
            // The class loader is set before any read so that Parcelable values in the bundle can
            // be rebuilt with this app's classes.
            bundle.classLoader = ActivateDfuFragmentArgs::class.java.classLoader
            // A missing key and a key that holds null fail with different messages.
            if (!bundle.containsKey("updateFirmwareInfo")) {
                throw IllegalArgumentException("Required argument \"updateFirmwareInfo\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java) &&
                    !Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
                throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast to a nullable type lets a stored null reach the elvis check, while a value
            // of another type fails the cast itself.
            val updateFirmwareInfo = bundle.get("updateFirmwareInfo") as UpdateFirmwareInfo?
                    ?: throw IllegalArgumentException("Argument \"updateFirmwareInfo\" is marked as non-null but was passed a null value.")
            // A missing flag falls back to false, matching the constructor default.
            val isDfuDone = if (bundle.containsKey("isDfuDone")) {
                bundle.getBoolean("isDfuDone")
            } else {
                false
            }
            return ActivateDfuFragmentArgs(updateFirmwareInfo, isDfuDone)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ActivateDfuFragmentArgs {
            if (!savedStateHandle.contains("updateFirmwareInfo")) {
                throw IllegalArgumentException("Required argument \"updateFirmwareInfo\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java) &&
                    !Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
                throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            val updateFirmwareInfo = savedStateHandle.get<UpdateFirmwareInfo>("updateFirmwareInfo")
                    ?: throw IllegalArgumentException("Argument \"updateFirmwareInfo\" is marked as non-null but was passed a null value")
            // A key holding null throws here, whereas Bundle.getBoolean in fromBundle would return
            // false for it.
            val isDfuDone : Boolean?
            isDfuDone = if (savedStateHandle.contains("isDfuDone")) {
                savedStateHandle.get<Boolean>("isDfuDone")
                        ?: throw IllegalArgumentException("Argument \"isDfuDone\" of type boolean does not support null values")
            } else {
                false
            }
            return ActivateDfuFragmentArgs(updateFirmwareInfo, isDfuDone)
        }
    }
}
