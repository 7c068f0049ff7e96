/*
 * Holds the single isFromHome navigation argument of the gateway second step and converts it to
 * and from a Bundle or a SavedStateHandle under the key "isFromHome". Both readers fall back to
 * false when the key is absent.
 */
package com.talraren.p406.wizard.gateway.wifi

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Defaults to false, so callers that pass no argument are treated as not coming from home.
 */
data class GatewaySecondStepFragmentArgs(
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
        fun fromBundle(bundle: Bundle): GatewaySecondStepFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = GatewaySecondStepFragmentArgs::class.java.classLoader
            val __isFromHome : Boolean
            if (bundle.containsKey("isFromHome")) {
                __isFromHome = bundle.getBoolean("isFromHome")
            } else {
                __isFromHome = false
            }
            return GatewaySecondStepFragmentArgs(__isFromHome)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                GatewaySecondStepFragmentArgs {
            val __isFromHome : Boolean?
            if (savedStateHandle.contains("isFromHome")) {
                __isFromHome = savedStateHandle["isFromHome"]
                // Only the SavedStateHandle path can hold an explicit null, so a key that is
                // present with a null value is rejected.
                if (__isFromHome == null) {
                    throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
                }
            } else {
                __isFromHome = false
            }
            return GatewaySecondStepFragmentArgs(__isFromHome)
        }
    }
}
