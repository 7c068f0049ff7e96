/*
 * Holds the one required navigation argument, isModify, for the wireless node verify progress
 * screen, and moves it to and from a Bundle or a SavedStateHandle. Both readers throw
 * IllegalArgumentException when the key is absent, because the argument has no default.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VerifyWirelessNodeProgressFragmentArgs(
    val isModify: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isModify", this.isModify)
        return result
    }

    /**
     * Writes the same "isModify" key that fromSavedStateHandle reads, so converting the args and
     * reading them back gives an equal instance.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isModify", this.isModify)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyWirelessNodeProgressFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = VerifyWirelessNodeProgressFragmentArgs::class.java.classLoader
            return if (bundle.containsKey("isModify")) {
                VerifyWirelessNodeProgressFragmentArgs(bundle.getBoolean("isModify"))
            } else {
                // A missing key never becomes false; the caller gets an exception instead.
                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VerifyWirelessNodeProgressFragmentArgs {
            return if (savedStateHandle.contains("isModify")) {
                // A SavedStateHandle can hold null under an existing key, so the value is read as
                // nullable and null is rejected separately from absence.
                val isModify = savedStateHandle.get<Boolean?>("isModify")
                if (isModify != null) {
                    VerifyWirelessNodeProgressFragmentArgs(isModify)
                } else {
                    throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
