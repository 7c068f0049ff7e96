/*
 * Carries the two boolean navigation flags for the devices-list screen and converts them to and
 * from a Bundle or a SavedStateHandle under the same string keys. The to* methods always write
 * both flags, while the from* factories treat each key as optional and fall back to false. A round
 * trip through either container therefore gives back an equal instance.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DevicesListFragmentArgs(
        val isFromHome: Boolean=false,
        val isFromActivatorsEnabling: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        result.putBoolean("isFromActivatorsEnabling", this.isFromActivatorsEnabling)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isFromHome", this.isFromHome)
        result.set("isFromActivatorsEnabling", this.isFromActivatorsEnabling)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevicesListFragmentArgs {
            // The loader is set before anything is read, so that any value needing a class lookup
            // when the bundle is unparcelled resolves through this class's loader. Both values
            // here are plain booleans.
            bundle.classLoader = DevicesListFragmentArgs::class.java.classLoader
            // An absent key yields false, which matches the constructor default, so an empty
            // bundle gives DevicesListFragmentArgs(false, false).
            val __isFromHome = if (bundle.containsKey("isFromHome")) {
                bundle.getBoolean("isFromHome")
            } else {
                false
            }
            val __isFromActivatorsEnabling = if (bundle.containsKey("isFromActivatorsEnabling")) {
                bundle.getBoolean("isFromActivatorsEnabling")
            } else {
                false
            }
            return DevicesListFragmentArgs(__isFromHome,__isFromActivatorsEnabling)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DevicesListFragmentArgs {
            val __isFromHome : Boolean?
            if (savedStateHandle.contains("isFromHome")) {
                __isFromHome = savedStateHandle["isFromHome"]
                // Unlike the Bundle path, a key that is present but mapped to null is rejected
                // here instead of defaulted, because the handle lookup returns a nullable Boolean.
                if (__isFromHome == null) {
                    throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
                }
            } else {
                __isFromHome = false
            }
            val __isFromActivatorsEnabling : Boolean?
            if (savedStateHandle.contains("isFromActivatorsEnabling")) {
                __isFromActivatorsEnabling = savedStateHandle["isFromActivatorsEnabling"]
                if (__isFromActivatorsEnabling == null) {
                    throw IllegalArgumentException("Argument \"isFromActivatorsEnabling\" of type boolean does not support null values")
                }
            } else {
                __isFromActivatorsEnabling = false
            }
            return DevicesListFragmentArgs(__isFromHome,__isFromActivatorsEnabling)
        }
    }
}
