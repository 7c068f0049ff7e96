/*
 * Lists Wi-Fi security types, each with an id string used as its label.
 */
package com.talraren.p406.utils.network

enum class WifiSecurityType(val id: String) {
    NONE("Libera"),
    WEP("WEP"),
    WPA("WPA"),
    WPA2("WPA2"),
    WPA3("WPA3");

    companion object {
        const val SAE = "SAE";
    }
}
