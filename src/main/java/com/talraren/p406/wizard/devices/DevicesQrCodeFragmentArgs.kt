/*
 * Carries the single required Long argument dmId for the QR-code screen and converts it to and
 * from a Bundle or a SavedStateHandle. Reading from either source throws IllegalArgumentException
 * when the key is absent, so dmId must be put in before the screen reads its arguments.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DevicesQrCodeFragmentArgs(
    val dmId: Long,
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
        fun fromBundle(bundle: Bundle): DevicesQrCodeFragmentArgs {
            // Points the bundle at this class's class loader before any value is read, so
            // unparcelling resolves classes from the same loader.
            bundle.classLoader = DevicesQrCodeFragmentArgs::class.java.classLoader
            val __dmId : Long
            // containsKey is checked first because getLong returns 0 for an absent key, which
            // would otherwise pass as a real id.
            if (bundle.containsKey("dmId")) {
                __dmId = bundle.getLong("dmId")
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            return DevicesQrCodeFragmentArgs(__dmId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DevicesQrCodeFragmentArgs {
            val __dmId : Long?
            if (savedStateHandle.contains("dmId")) {
                __dmId = savedStateHandle["dmId"]
                // A key that is present but mapped to null is rejected too, since the Long field
                // cannot hold null.
                if (__dmId == null) {
                    throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            return DevicesQrCodeFragmentArgs(__dmId)
        }
    }
}
