/*
 * Pairs a nullable network status result with a nullable SSID.
 */
package com.talraren.p406.ble.gatt.model

class NetStatus(
        var status: NetStatusResult?,
        var ssid: String?
)
