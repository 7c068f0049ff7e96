/*
 * Holds the ssid, password and isFromHome navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle under the same three keys. The writers store every field
 * unconditionally. The readers take each key on its own: a missing key falls back to the
 * constructor default, and a key that is present but holds null throws IllegalArgumentException. A
 * round trip through either container therefore gives back an equal instance.
 */
package com.talraren.p406.wizard.gateway

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The default values here must match the fallbacks in fromBundle and fromSavedStateHandle, or an
 * absent key would mean different things depending on how the object was built.
 */
data class GatewayWifiConfigurationFragmentArgs(
    val ssid: String = "value_ssid",
    val password: String = "value_password",
    val isFromHome: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("ssid", this.ssid)
        __result.putString("password", this.password)
        __result.putBoolean("isFromHome", this.isFromHome)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["ssid"] = this.ssid
        __result["password"] = this.password
        __result["isFromHome"] = this.isFromHome
        return __result
    }

    @android.annotation.SuppressLint("RestrictedApi")
            companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GatewayWifiConfigurationFragmentArgs {
            // The class loader is set before any read so that the Bundle unparcels its contents
            // with this class's loader.
            bundle.setClassLoader(GatewayWifiConfigurationFragmentArgs::class.java.classLoader)
            val __ssid : String
            if (bundle.containsKey("ssid")) {
                // A key that is absent gets the default "value_ssid", while a key that is present
                // but null is rejected, so putString("ssid", null) fails instead of falling back.
                __ssid = bundle.getString("ssid") ?: throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value.")
            } else {
                __ssid = "value_ssid"
            }
            val __password : String
            if (bundle.containsKey("password")) {
                __password = bundle.getString("password") ?: throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
            } else {
                __password = "value_password"
            }
            val __isFromHome : Boolean
            if (bundle.containsKey("isFromHome")) {
                __isFromHome = bundle.getBoolean("isFromHome")
            } else {
                __isFromHome = false
            }
            return GatewayWifiConfigurationFragmentArgs(__ssid, __password, __isFromHome)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                GatewayWifiConfigurationFragmentArgs {
            // These are declared nullable because the handle's get can return null; after the
            // checks below the compiler smart-casts them to non-null for the constructor call.
            val __ssid : String?
            if (savedStateHandle.contains("ssid")) {
                __ssid = savedStateHandle["ssid"]
                if (__ssid == null) {
                    throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value")
                }
            } else {
                __ssid = "value_ssid"
            }
            val __password : String?
            if (savedStateHandle.contains("password")) {
                __password = savedStateHandle["password"]
                if (__password == null) {
                    throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value")
                }
            } else {
                __password = "value_password"
            }
            val __isFromHome : Boolean?
            if (savedStateHandle.contains("isFromHome")) {
                // A stored null Boolean throws here rather than becoming false; only a missing key
                // yields false.
                __isFromHome = savedStateHandle["isFromHome"]
                if (__isFromHome == null) {
                    throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
                }
            } else {
                __isFromHome = false
            }
            return GatewayWifiConfigurationFragmentArgs(__ssid, __password, __isFromHome)
        }
    }
}
