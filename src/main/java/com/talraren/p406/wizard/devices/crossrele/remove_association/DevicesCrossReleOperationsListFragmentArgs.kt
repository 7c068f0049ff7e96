/*
 * Carries the single required Long argument dmId under the key "dmId", and converts it to and from
 * a Bundle and a SavedStateHandle. Both factory functions throw IllegalArgumentException when the
 * key is absent. The SavedStateHandle path also rejects a stored null, because the property is a
 * non-null Long.
 */
package com.talraren.p406.wizard.devices.crossrele.remove_association

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DevicesCrossReleOperationsListFragmentArgs(
    val dmId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("dmId", this.dmId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevicesCrossReleOperationsListFragmentArgs {
            // Sets the loader before any value is read, so deserialized contents resolve against
            // this class's loader.
            bundle.classLoader =
                    DevicesCrossReleOperationsListFragmentArgs::class.java.classLoader
            val __dmId : Long
            // Tested explicitly because getLong would return 0 for a missing key rather than fail.
            if (bundle.containsKey("dmId")) {
                __dmId = bundle.getLong("dmId")
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            return DevicesCrossReleOperationsListFragmentArgs(__dmId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DevicesCrossReleOperationsListFragmentArgs {
            // Nullable here because values in a SavedStateHandle are read back as nullable.
            val __dmId : Long?
            if (savedStateHandle.contains("dmId")) {
                __dmId = savedStateHandle["dmId"]
                // A key that exists but holds null would otherwise slip through the contains
                // check.
                if (__dmId == null) {
                    throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            return DevicesCrossReleOperationsListFragmentArgs(__dmId)
        }
    }
}
