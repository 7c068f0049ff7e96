/*
 * Carries this screen's navigation arguments (ssid, gateway MAC and the from-home flag) and turns
 * them into, and back from, a Bundle or a SavedStateHandle. Both directions use the keys "ssid",
 * "gateway_mac" and "isFromHome". When a key is missing on read, its declared default is used.
 * When a key is present but holds null, an IllegalArgumentException is thrown.
 */
package com.talraren.p406.wizard.gateway.wifi

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * These defaults are repeated in fromBundle and fromSavedStateHandle for missing keys, so a change
 * here must be made there too.
 */
data class GatewayWifiPasswordFragmentArgs(
    val ssid: String = "value_ssid",
    val gatewayMac: String = "gateway_mac",
    val isFromHome: Boolean = false
) : NavArgs {
    /**
     * The keys written here must match the ones fromBundle reads, or a round trip quietly falls
     * back to the defaults.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("ssid", this.ssid)
        result.putString("gateway_mac", this.gatewayMac)
        result.putBoolean("isFromHome", this.isFromHome)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["ssid"] = this.ssid
        result["gateway_mac"] = this.gatewayMac
        result["isFromHome"] = this.isFromHome
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GatewayWifiPasswordFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(GatewayWifiPasswordFragmentArgs::class.java.getClassLoader())
            val ssid: String?
            if (bundle.containsKey("ssid")) {
                ssid = bundle.getString("ssid")
                if (ssid == null) {
                    throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value.")
                }
            } else {
                ssid = "value_ssid"
            }
            val gatewayMac: String?
            if (bundle.containsKey("gateway_mac")) {
                gatewayMac = bundle.getString("gateway_mac")
                if (gatewayMac == null) {
                    throw IllegalArgumentException("Argument \"gateway_mac\" is marked as non-null but was passed a null value.")
                }
            } else {
                gatewayMac = "gateway_mac"
            }
            val isFromHome: Boolean
            // getBoolean can't give null, so unlike the SavedStateHandle path there is no null
            // check, and a missing key reads as false.
            if (bundle.containsKey("isFromHome")) {
                isFromHome = bundle.getBoolean("isFromHome")
            } else {
                isFromHome = false
            }
            return GatewayWifiPasswordFragmentArgs(ssid, gatewayMac, isFromHome)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GatewayWifiPasswordFragmentArgs {
            val ssid: String?
            if (savedStateHandle.contains("ssid")) {
                ssid = savedStateHandle["ssid"]
                if (ssid == null) {
                    throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value")
                }
            } else {
                ssid = "value_ssid"
            }
            val gatewayMac: String?
            if (savedStateHandle.contains("gateway_mac")) {
                gatewayMac = savedStateHandle["gateway_mac"]
                if (gatewayMac == null) {
                    throw IllegalArgumentException("Argument \"gateway_mac\" is marked as non-null but was passed a null value")
                }
            } else {
                gatewayMac = "gateway_mac"
            }
            // This is nullable because a SavedStateHandle can hold null under a key; a stored null
            // is rejected rather than read as false.
            val isFromHome: Boolean?
            if (savedStateHandle.contains("isFromHome")) {
                isFromHome = savedStateHandle["isFromHome"]
                if (isFromHome == null) {
                    throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
                }
            } else {
                isFromHome = false
            }
            return GatewayWifiPasswordFragmentArgs(ssid, gatewayMac, isFromHome)
        }
    }
}
