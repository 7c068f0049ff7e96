/*
 * Carries the one required navigation argument, dmId, for the magnetic-contact menu screen. It
 * converts dmId to and from a Bundle or a SavedStateHandle, both under the key "dmId". Reading it
 * back throws IllegalArgumentException when the key is absent, so dmId must be supplied before
 * navigating.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MenuMagneticContactFragmentArgs(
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
        fun fromBundle(bundle: Bundle): MenuMagneticContactFragmentArgs {
            // The class loader is set before any read because Bundle unparcelling needs it to
            // resolve custom classes.
            bundle.setClassLoader(MenuMagneticContactFragmentArgs::class.java.classLoader)
            val __dmId : Long
            if (bundle.containsKey("dmId")) {
                // getLong would return 0 for a missing key, so the containsKey check is what turns
                // absence into an error instead of a silent 0.
                __dmId = bundle.getLong("dmId")
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            return MenuMagneticContactFragmentArgs(__dmId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MenuMagneticContactFragmentArgs {
            val __dmId : Long?
            if (savedStateHandle.contains("dmId")) {
                __dmId = savedStateHandle["dmId"]
                // The handle holds untyped values, so a key that is present but mapped to null is
                // rejected because dmId is a non-null Long.
                if (__dmId == null) {
                    throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            return MenuMagneticContactFragmentArgs(__dmId)
        }
    }
}
