/*
 * Holds the three navigation arguments of the gateway Wi-Fi configuration screen and converts them
 * to and from the two containers Android Navigation uses. toBundle and toSavedStateHandle write
 * the same three keys that fromBundle and fromSavedStateHandle read back, so a round trip restores
 * equal values. The readers use the constructor defaults when a key is absent, but reject a string
 * key that is present and holds null.
 */
package com.talraren.p406.wizard.gateway.wifi

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GatewayWifiConfigurationFragmentArgs(
    val ssid: String = "value_ssid",
    val password: String = "value_password",
    val isFromHome: Boolean = false
) : NavArgs {
    /**
     * These keys must match the ones fromBundle reads; renaming only one side makes that value
     * silently fall back to its default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("ssid", this.ssid)
        result.putString("password", this.password)
        result.putBoolean("isFromHome", this.isFromHome)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("ssid", this.ssid)
        result.set("password", this.password)
        result.set("isFromHome", this.isFromHome)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GatewayWifiConfigurationFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel its contents with
            // this app's classes.
            bundle.classLoader = GatewayWifiConfigurationFragmentArgs::class.java.classLoader
            val ssid: String
            if (bundle.containsKey("ssid")) {
                // A key that is present but holds null throws instead of taking the default, so
                // containsKey and the null check catch two different cases.
                ssid = bundle.getString("ssid") ?: throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value.")
            } else {
                ssid = "value_ssid"
            }
            val password: String
            if (bundle.containsKey("password")) {
                password = bundle.getString("password") ?: throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
            } else {
                password = "value_password"
            }
            // Bundle.getBoolean returns false for a missing or mistyped entry, and the absent-key
            // branch is also false, so isFromHome never throws here.
            return GatewayWifiConfigurationFragmentArgs(ssid, password, if (bundle.containsKey("isFromHome")) bundle.getBoolean("isFromHome") else false)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GatewayWifiConfigurationFragmentArgs {
            val ssid: String
            if (savedStateHandle.contains("ssid")) {
                ssid = savedStateHandle["ssid"] ?: throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value")
            } else {
                ssid = "value_ssid"
            }
            val password: String
            if (savedStateHandle.contains("password")) {
                password = savedStateHandle["password"] ?: throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value")
            } else {
                password = "value_password"
            }
            // Unlike fromBundle, a stored null for isFromHome throws here, because the handle
            // returns a nullable value that cannot fill the non-null Boolean.
            return GatewayWifiConfigurationFragmentArgs(ssid, password, if (savedStateHandle.contains("isFromHome")) savedStateHandle["isFromHome"] ?: throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values") else false)
        }
    }
}
