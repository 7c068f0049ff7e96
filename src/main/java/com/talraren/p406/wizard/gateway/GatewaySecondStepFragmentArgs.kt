/*
 * Converts the single boolean navigation argument isFromHome to and from a Bundle or a
 * SavedStateHandle under the key "isFromHome", using false whenever that key is absent.
 */
package com.talraren.p406.wizard.gateway

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class GatewaySecondStepFragmentArgs(
    val isFromHome: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().also {
        it.putBoolean("isFromHome", this.isFromHome)
    }

    @Suppress("DEPRECATION")
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["isFromHome"] = this.isFromHome
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GatewaySecondStepFragmentArgs {
            // Points the bundle at this class's loader before any key is read from it.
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
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GatewaySecondStepFragmentArgs {
            val __isFromHome : Boolean?
            if (savedStateHandle.contains("isFromHome")) {
                __isFromHome = savedStateHandle["isFromHome"]
                // A key that is present but holds null is rejected, while a missing key falls back
                // to false.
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
