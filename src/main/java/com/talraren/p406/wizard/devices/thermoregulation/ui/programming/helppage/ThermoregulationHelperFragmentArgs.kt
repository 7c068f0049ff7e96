/*
 * Holds the single boolean fromDetail that the helper dialog receives through navigation, and
 * converts it to and from a Bundle or a SavedStateHandle under the key "fromDetail". The writers
 * and readers share that key, so a round trip gives back an equal instance. Both readers throw
 * IllegalArgumentException when the key is missing, because the argument has no default.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.programming.helppage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ThermoregulationHelperFragmentArgs(
    val fromDetail: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("fromDetail", this.fromDetail)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fromDetail", this.fromDetail)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThermoregulationHelperFragmentArgs {
            bundle.classLoader = ThermoregulationHelperFragmentArgs::class.java.classLoader
            val __fromDetail : Boolean
            // getBoolean gives false for an absent key, so presence is checked first to tell a
            // missing argument apart from a real false.
            if (bundle.containsKey("fromDetail")) {
                __fromDetail = bundle.getBoolean("fromDetail")
            } else {
                throw IllegalArgumentException("Required argument \"fromDetail\" is missing and does not have an android:defaultValue")
            }
            return ThermoregulationHelperFragmentArgs(__fromDetail)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ThermoregulationHelperFragmentArgs {
            val __fromDetail : Boolean?
            if (savedStateHandle.contains("fromDetail")) {
                __fromDetail = savedStateHandle["fromDetail"]
                // A SavedStateHandle can store null under the key, which the non-null Boolean
                // field cannot take, so that case is rejected here.
                if (__fromDetail == null) {
                    throw IllegalArgumentException("Argument \"fromDetail\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromDetail\" is missing and does not have an android:defaultValue")
            }
            return ThermoregulationHelperFragmentArgs(__fromDetail)
        }
    }
}
