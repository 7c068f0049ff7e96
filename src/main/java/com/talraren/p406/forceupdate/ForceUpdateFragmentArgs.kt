/*
 * Holds the update screen's single navigation argument, the isFromHome flag, and moves it to and
 * from a Bundle or a SavedStateHandle under the key "isFromHome". When the key is missing, both
 * readers fall back to false, which matches the constructor default.
 */
package com.talraren.p406.forceupdate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ForceUpdateFragmentArgs(
    val isFromHome: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isFromHome", this.isFromHome)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForceUpdateFragmentArgs {
            // The class loader is set before reading so the bundle unparcels with this module's
            // classes.
            bundle.setClassLoader(ForceUpdateFragmentArgs::class.java.classLoader)
            val __isFromHome : Boolean
            if (bundle.containsKey("isFromHome")) {
                __isFromHome = bundle.getBoolean("isFromHome")
            } else {
                __isFromHome = false
            }
            return ForceUpdateFragmentArgs(__isFromHome)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ForceUpdateFragmentArgs {
            val __isFromHome : Boolean?
            if (savedStateHandle.contains("isFromHome")) {
                __isFromHome = savedStateHandle["isFromHome"]
                // A key that is present with a null value is rejected rather than defaulted,
                // because the flag is a non-null boolean.
                if (__isFromHome == null) {
                    throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
                }
            } else {
                __isFromHome = false
            }
            return ForceUpdateFragmentArgs(__isFromHome)
        }
    }
}
