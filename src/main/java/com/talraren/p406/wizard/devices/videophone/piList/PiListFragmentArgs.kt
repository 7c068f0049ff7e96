/*
 * Carries the single boolean argument of the PI list screen and turns it into, or reads it back
 * from, a Bundle or a SavedStateHandle under the key "isGatewayConfigured". Both read paths give
 * false when the key is missing, so writing an object out and reading it back returns the same
 * value.
 */
package com.talraren.p406.wizard.devices.videophone.piList

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PiListFragmentArgs(
    val isGatewayConfigured: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isGatewayConfigured", this.isGatewayConfigured)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isGatewayConfigured"] = this.isGatewayConfigured
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PiListFragmentArgs {
            // Sets the loader this bundle uses when it unpacks stored values.
            bundle.classLoader = PiListFragmentArgs::class.java.classLoader
            val __isGatewayConfigured : Boolean
            if (bundle.containsKey("isGatewayConfigured")) {
                __isGatewayConfigured = bundle.getBoolean("isGatewayConfigured")
            } else {
                __isGatewayConfigured = false
            }
            return PiListFragmentArgs(__isGatewayConfigured)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PiListFragmentArgs {
            val __isGatewayConfigured : Boolean?
            if (savedStateHandle.contains("isGatewayConfigured")) {
                __isGatewayConfigured = savedStateHandle["isGatewayConfigured"]
                // A key that is present but holds null throws instead of defaulting to false; only
                // a missing key gets the default.
                if (__isGatewayConfigured == null) {
                    throw IllegalArgumentException("Argument \"isGatewayConfigured\" of type boolean does not support null values")
                }
            } else {
                __isGatewayConfigured = false
            }
            return PiListFragmentArgs(__isGatewayConfigured)
        }
    }
}
