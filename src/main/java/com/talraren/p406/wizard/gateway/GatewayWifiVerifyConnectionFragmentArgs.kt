/*
 * Holds the single isFromHome flag for the gateway Wi-Fi connection check screen and moves it
 * through a Bundle or a SavedStateHandle under the key "isFromHome". Both readers return false
 * when the key is absent. The SavedStateHandle reader throws when the key is present but holds
 * null, while the Bundle reader cannot tell such a case from false.
 */
package com.talraren.p406.wizard.gateway

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GatewayWifiVerifyConnectionFragmentArgs(
        val isFromHome: Boolean = false
) : NavArgs {
    @SuppressLint("BinaryOperationInTimber")
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        return result
    }

    @SuppressLint("BinaryOperationInTimber")
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isFromHome", this.isFromHome)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GatewayWifiVerifyConnectionFragmentArgs {
            // Sets the class loader before reading, so the Bundle unmarshals its values with this
            // class's loader.
            bundle.classLoader = GatewayWifiVerifyConnectionFragmentArgs::class.java.classLoader
            val __isFromHome : Boolean
            if (bundle.containsKey("isFromHome")) {
                // A key holding a non-boolean value also reads as false here, because getBoolean
                // falls back to false.
                __isFromHome = bundle.getBoolean("isFromHome")
            } else {
                __isFromHome = false
            }
            return GatewayWifiVerifyConnectionFragmentArgs(__isFromHome)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                GatewayWifiVerifyConnectionFragmentArgs {
            val __isFromHome : Boolean?
            if (savedStateHandle.contains("isFromHome")) {
                __isFromHome = savedStateHandle["isFromHome"]
                // A stored null cannot become the non-null Boolean property, so it fails instead
                // of defaulting to false.
                if (__isFromHome == null) {
                    throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
                }
            } else {
                __isFromHome = false
            }
            return GatewayWifiVerifyConnectionFragmentArgs(__isFromHome)
        }
    }
}
