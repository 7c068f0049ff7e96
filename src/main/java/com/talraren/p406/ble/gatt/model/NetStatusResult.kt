/*
 * Lists network states with Int codes 0 to 4. Gson maps the JSON strings "0" to "4" through
 * @SerializedName, and valueOf(Int) returns null for any other code, such as 7.
 */
package com.talraren.p406.ble.gatt.model

import com.google.gson.annotations.SerializedName

enum class NetStatusResult(val value: Int) {
    @SerializedName("0")
    AllOk(0),
    @SerializedName("1")
    ConnectedButNoDataSent(1),
    @SerializedName("2")
    CloudUnreachable(2),
    @SerializedName("3")
    WifiNotConnected(3),
    @SerializedName("4")
    WifiNotConfigured(4);

    companion object {

        fun valueOf(value: Int): NetStatusResult? {
            return NetStatusResult.values().firstOrNull { it.value == value }
        }
    }
}
