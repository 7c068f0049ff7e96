/*
 * Holds the summary screen's one boolean argument, registered. It converts that argument to and
 * from a Bundle or a SavedStateHandle under the key "registered", and both readers give false when
 * the key is missing.
 */
package com.talraren.p406.wizard.registrationproduct.endSummary

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RegistrationSummaryFragmentArgs(
    val registered: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("registered", this.registered)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("registered", this.registered)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationSummaryFragmentArgs {
            // Sets the loader for this class on the bundle before its values are read.
            bundle.setClassLoader(RegistrationSummaryFragmentArgs::class.java.classLoader)
            val __registered : Boolean
            if (bundle.containsKey("registered")) {
                __registered = bundle.getBoolean("registered")
            } else {
                __registered = false
            }
            return RegistrationSummaryFragmentArgs(__registered)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RegistrationSummaryFragmentArgs {
            val __registered : Boolean?
            if (savedStateHandle.contains("registered")) {
                // A SavedStateHandle can hold the key with a null value, and that case throws
                // instead of falling back to false.
                __registered = savedStateHandle.get<Boolean?>("registered")
                if (__registered == null) {
                    throw IllegalArgumentException("Argument \"registered\" of type boolean does not support null values")
                }
            } else {
                __registered = false
            }
            // A missing key and a stored false both produce registered = false.
            return RegistrationSummaryFragmentArgs(__registered)
        }
    }
}
