/*
 * Carries the three arguments of the gateway Wi-Fi password screen in and out of navigation
 * containers. An instance is written into a Bundle or a SavedStateHandle under the keys "ssid",
 * "gateway_mac" and "isFromHome". The companion reads the same keys back from either container,
 * fills absent keys with the constructor defaults, and throws when a key is present but holds
 * null. Writers and readers share these key strings, so renaming one side alone silently drops
 * that value to its default.
 */
package com.talraren.p406.wizard.gateway

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Being a data class, two instances with the same three values are equal, so unchanged arguments
 * compare equal. The gatewayMac property is stored under the key "gateway_mac", not under its own
 * name.
 */
data class GatewayWifiPasswordFragmentArgs(
        val ssid: String = "value_ssid",
        val gatewayMac: String = "gateway_mac",
        val isFromHome: Boolean = false
) : NavArgs {
    @SuppressLint("BinaryOperationInTimber")
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A fresh Bundle is built on each call, so changing it later does not touch this instance.
        val result = Bundle()
        result.putString("ssid", this.ssid)
        result.putString("gateway_mac", this.gatewayMac)
        result.putBoolean("isFromHome", this.isFromHome)
        return result
    }

    @SuppressLint("BinaryOperationInTimber")
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys as toBundle, so fromSavedStateHandle reads back exactly what this
        // writes.
        val result = SavedStateHandle()
        result.set("ssid", this.ssid)
        result.set("gateway_mac", this.gatewayMac)
        result.set("isFromHome", this.isFromHome)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GatewayWifiPasswordFragmentArgs {
            // Sets the class loader before any read, so the Bundle unmarshals its values with this
            // class's loader.
            bundle.classLoader = GatewayWifiPasswordFragmentArgs::class.java.classLoader
            val __ssid : String
            // An absent key falls back to the default, but a key stored as null throws. For
            // example, an empty Bundle yields ssid "value_ssid", while putString("ssid", null)
            // fails here.
            if (bundle.containsKey("ssid")) {
                __ssid = bundle.getString("ssid") ?:
                        throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value.")
            } else {
                __ssid = "value_ssid"
            }
            val __gatewayMac : String
            if (bundle.containsKey("gateway_mac")) {
                __gatewayMac = bundle.getString("gateway_mac") ?:
                        throw IllegalArgumentException("Argument \"gateway_mac\" is marked as non-null but was passed a null value.")
            } else {
                __gatewayMac = "gateway_mac"
            }
            val __isFromHome : Boolean
            if (bundle.containsKey("isFromHome")) {
                // getBoolean gives false when the key holds a non-boolean value, so a wrong type
                // reads as false instead of failing.
                __isFromHome = bundle.getBoolean("isFromHome")
            } else {
                __isFromHome = false
            }
            return GatewayWifiPasswordFragmentArgs(__ssid, __gatewayMac, __isFromHome)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GatewayWifiPasswordFragmentArgs {
            val __ssid : String?
            if (savedStateHandle.contains("ssid")) {
                __ssid = savedStateHandle["ssid"]
                if (__ssid == null) {
                    throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value")
                }
            } else {
                __ssid = "value_ssid"
            }
            val __gatewayMac : String?
            if (savedStateHandle.contains("gateway_mac")) {
                __gatewayMac = savedStateHandle["gateway_mac"]
                if (__gatewayMac == null) {
                    throw IllegalArgumentException("Argument \"gateway_mac\" is marked as non-null but was passed a null value")
                }
            } else {
                __gatewayMac = "gateway_mac"
            }
            val __isFromHome : Boolean?
            if (savedStateHandle.contains("isFromHome")) {
                __isFromHome = savedStateHandle["isFromHome"]
                // A stored null Boolean cannot become the non-null property, so it is rejected
                // rather than turned into false.
                if (__isFromHome == null) {
                    throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
                }
            } else {
                __isFromHome = false
            }
            return GatewayWifiPasswordFragmentArgs(__ssid, __gatewayMac, __isFromHome)
        }
    }
}
