package com.talraren.p406.ble.gatt.model

import com.google.gson.annotations.SerializedName

/** Wi-Fi credentials pushed to the gateway as its wificonfdoc file. */
data class WifiConfDoc(
    @SerializedName("ssid") val ssid: String?,
    @SerializedName("password") val password: String?
)
