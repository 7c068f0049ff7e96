/*
 * Holds the single isFromHome navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle. Each direction uses the key "isFromHome" and falls back to false when the key
 * is absent.
 */
package com.talraren.p406.wizard.gateway

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GatewayFirstStepFragmentArgs(
    val isFromHome: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key must match the one read by fromBundle and the one written by
        // GatewayFirstStepFragmentDirections.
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
        fun fromBundle(bundle: Bundle): GatewayFirstStepFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = GatewayFirstStepFragmentArgs::class.java.classLoader
            val __isFromHome : Boolean
            if (bundle.containsKey("isFromHome")) {
                __isFromHome = bundle.getBoolean("isFromHome")
            } else {
                __isFromHome = false
            }
            return GatewayFirstStepFragmentArgs(__isFromHome)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GatewayFirstStepFragmentArgs {
            val __isFromHome : Boolean?
            if (savedStateHandle.contains("isFromHome")) {
                // A key that is present but holds null is rejected instead of being treated as
                // false.
                __isFromHome = savedStateHandle["isFromHome"]
                if (__isFromHome == null) {
                    throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
                }
            } else {
                __isFromHome = false
            }
            return GatewayFirstStepFragmentArgs(__isFromHome)
        }
    }
}
