package com.talraren.p406.ble.dfu.models

/** A BLE connection step ("Connecting", "Disconnected", ...); errorCode is the GATT status of a failure. */
class ConnectionState(val message: String?, val errorCode: Int? = null) {
    fun hasError() = errorCode != null
}
