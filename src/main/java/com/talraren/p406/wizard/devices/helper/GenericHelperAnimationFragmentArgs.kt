/*
 * Holds the one required navigation argument, deviceType, for GenericHelperAnimationFragment. It
 * converts that argument to and from Bundle and SavedStateHandle, always under the key
 * "deviceType". Writes store the value as Parcelable if DeviceType implements it and otherwise as
 * Serializable. Java enums are Serializable, so an enum DeviceType takes that second branch. Reads
 * accept either form and cast back to DeviceType. A missing key or a stored null raises
 * IllegalArgumentException, and a type with neither interface raises
 * UnsupportedOperationException.
 */
package com.talraren.p406.wizard.devices.helper

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

data class GenericHelperAnimationFragmentArgs(
    val deviceType: DeviceType
) : NavArgs {
    /**
     * The result round-trips through fromBundle with the same key.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle but fills a SavedStateHandle, so it pairs with fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.set("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.set("deviceType", this.deviceType as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GenericHelperAnimationFragmentArgs {
            // Sets the app's class loader before any read so that Parcelable values of app classes
            // can be unmarshalled.
            bundle.setClassLoader(GenericHelperAnimationFragmentArgs::class.java.classLoader)
            val __deviceType : DeviceType?
            if (bundle.containsKey("deviceType")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    // A value of some other type under this key fails this cast with
                    // ClassCastException rather than reaching the null check.
                    __deviceType = bundle.get("deviceType") as DeviceType?
                } else {
                    throw UnsupportedOperationException(DeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Catches a key that is present but holds null. A null value is rejected just like
                // a missing one, only with a different message.
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default value exists, so callers must always supply deviceType.
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            return GenericHelperAnimationFragmentArgs(__deviceType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                GenericHelperAnimationFragmentArgs {
            val __deviceType : DeviceType?
            if (savedStateHandle.contains("deviceType")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    // The expected type is inferred from the declared DeviceType? variable. No
                    // class loader step is made here, unlike fromBundle.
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
            return GenericHelperAnimationFragmentArgs(__deviceType)
        }
    }
}
