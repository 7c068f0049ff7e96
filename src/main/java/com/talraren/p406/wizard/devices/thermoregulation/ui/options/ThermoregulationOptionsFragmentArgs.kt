/*
 * Holds the single required deviceId argument of the options screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "deviceId". Both read paths throw
 * IllegalArgumentException when the key is absent, because the argument has no default value.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.options

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ThermoregulationOptionsFragmentArgs(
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
        fun fromBundle(bundle: Bundle): ThermoregulationOptionsFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = ThermoregulationOptionsFragmentArgs::class.java.classLoader
            val __deviceId : Long
            if (bundle.containsKey("deviceId")) {
                // Read only after the containsKey check, because Bundle.getLong returns 0 for a
                // missing key, and 0 would pass for a real id.
                __deviceId = bundle.getLong("deviceId")
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            return ThermoregulationOptionsFragmentArgs(__deviceId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ThermoregulationOptionsFragmentArgs {
            val __deviceId : Long?
            if (savedStateHandle.contains("deviceId")) {
                __deviceId = savedStateHandle["deviceId"]
                // A SavedStateHandle can hold null under the key, but a Long id cannot be null
                // here, so null is rejected.
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            return ThermoregulationOptionsFragmentArgs(__deviceId)
        }
    }
}
