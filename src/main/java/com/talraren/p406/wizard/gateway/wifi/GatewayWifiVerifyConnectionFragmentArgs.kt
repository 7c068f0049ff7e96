/*
 * Holds the single isFromHome flag for the verify-connection screen and converts it to and from a
 * Bundle or a SavedStateHandle. Each direction uses the same key, so a round trip gives an equal
 * object. A missing key falls back to false, matching the constructor default.
 */
package com.talraren.p406.wizard.gateway.wifi

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class GatewayWifiVerifyConnectionFragmentArgs(
    public val isFromHome: Boolean = false
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isFromHome", this.isFromHome)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): GatewayWifiVerifyConnectionFragmentArgs {
            bundle.setClassLoader(GatewayWifiVerifyConnectionFragmentArgs::class.java.classLoader)
            val __isFromHome : Boolean
            // An absent key yields false. For example, an empty Bundle produces
            // GatewayWifiVerifyConnectionFragmentArgs(false).
            if (bundle.containsKey("isFromHome")) {
                __isFromHome = bundle.getBoolean("isFromHome")
            } else {
                __isFromHome = false
            }
            return GatewayWifiVerifyConnectionFragmentArgs(__isFromHome)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            GatewayWifiVerifyConnectionFragmentArgs {
            val __isFromHome : Boolean?
            if (savedStateHandle.contains("isFromHome")) {
                __isFromHome = savedStateHandle["isFromHome"]
                // Unlike the Bundle path, a key that is present but null is rejected with
                // IllegalArgumentException instead of becoming false. Only an absent key takes the
                // default.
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
