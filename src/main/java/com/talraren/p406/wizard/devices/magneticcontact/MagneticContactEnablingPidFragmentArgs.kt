/*
 * Holds the navigation arguments for the magnetic contact enabling step: a required dmId and an
 * optional accessoryId that defaults to 0. It converts them to and from a Bundle or a
 * SavedStateHandle under the same two keys, so fromBundle reads back what toBundle writes and
 * fromSavedStateHandle reads back what toSavedStateHandle writes.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MagneticContactEnablingPidFragmentArgs(
    val dmId: Long,
    val accessoryId: Long = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        result.putLong("accessoryId", this.accessoryId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("dmId", this.dmId)
        result.set("accessoryId", this.accessoryId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MagneticContactEnablingPidFragmentArgs {
            // Sets the bundle's class loader to this class's own loader before any value is read.
            bundle.classLoader = MagneticContactEnablingPidFragmentArgs::class.java.classLoader
            val __dmId : Long
            // A missing dmId has no fallback and throws, while a missing accessoryId falls back to
            // 0 below, so a bundle holding only dmId = 7 yields (7, 0).
            if (bundle.containsKey("dmId")) {
                __dmId = bundle.getLong("dmId")
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            val __accessoryId : Long
            if (bundle.containsKey("accessoryId")) {
                __accessoryId = bundle.getLong("accessoryId")
            } else {
                __accessoryId = 0
            }
            return MagneticContactEnablingPidFragmentArgs(__dmId, __accessoryId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MagneticContactEnablingPidFragmentArgs {
            val __dmId : Long?
            if (savedStateHandle.contains("dmId")) {
                // Unlike a Bundle, the handle can hold null under a present key, so a present but
                // null value is rejected rather than treated as missing.
                __dmId = savedStateHandle["dmId"]
                if (__dmId == null) {
                    throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            val __accessoryId : Long?
            if (savedStateHandle.contains("accessoryId")) {
                __accessoryId = savedStateHandle["accessoryId"]
                if (__accessoryId == null) {
                    throw IllegalArgumentException("Argument \"accessoryId\" of type long does not support null values")
                }
            } else {
                // Only an absent key gets the default 0; a present null value has already thrown
                // above.
                __accessoryId = 0
            }
            return MagneticContactEnablingPidFragmentArgs(__dmId, __accessoryId)
        }
    }
}
