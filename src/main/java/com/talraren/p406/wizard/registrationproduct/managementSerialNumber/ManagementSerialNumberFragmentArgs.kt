/*
 * Holds the one required deviceId argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "deviceId". The write and read methods must agree on that key
 * string, or the reads throw IllegalArgumentException.
 */
package com.talraren.p406.wizard.registrationproduct.managementSerialNumber

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ManagementSerialNumberFragmentArgs(
        val deviceId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("deviceId", this.deviceId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManagementSerialNumberFragmentArgs {
            // Sets the class loader before any read so the bundle can unpack its stored values.
            bundle.setClassLoader(ManagementSerialNumberFragmentArgs::class.java.classLoader)
            val __deviceId : Long
            // Only the key's presence is checked, because getLong cannot return null; a bundle
            // holding deviceId 42 yields args with deviceId 42.
            if (bundle.containsKey("deviceId")) {
                __deviceId = bundle.getLong("deviceId")
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            return ManagementSerialNumberFragmentArgs(__deviceId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ManagementSerialNumberFragmentArgs {
            val __deviceId : Long?
            if (savedStateHandle.contains("deviceId")) {
                __deviceId = savedStateHandle["deviceId"]
                // The handle can hold null under the key, which the non-null Long field cannot
                // take, so that case is rejected as well.
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            return ManagementSerialNumberFragmentArgs(__deviceId)
        }
    }
}
