/*
 * Three permission kinds a caller can name: Wi-Fi, GPS and Bluetooth.
 */
package com.talraren.p406.wizard.generic

enum class PermissionType {
    WIFI, GPS, BLUETOOTH
}
