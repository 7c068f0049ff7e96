/*
 * Converts one boolean navigation argument, isFromHome, between a typed value and either a Bundle
 * or a SavedStateHandle. The to- methods write it under the literal key "isFromHome", and both
 * companion readers read that same key back, so changing the key on only one side breaks the round
 * trip. A missing key falls back to false in both readers.
 */
package com.talraren.p406.wizard.gateway.update

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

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
            bundle.classLoader = GatewaySecondStepFragmentArgs::class.java.classLoader
            // An absent key gives false, the same as the constructor default, so an empty Bundle
            // produces isFromHome = false.
            val __isFromHome = if (bundle.containsKey("isFromHome")) {
                bundle.getBoolean("isFromHome")
            } else {
                false
            }
            return GatewaySecondStepFragmentArgs(__isFromHome)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GatewaySecondStepFragmentArgs {
            val __isFromHome : Boolean?
            if (savedStateHandle.contains("isFromHome")) {
                __isFromHome = savedStateHandle["isFromHome"]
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
