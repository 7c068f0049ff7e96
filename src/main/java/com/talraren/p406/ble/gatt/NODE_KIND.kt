/*
 * Byte codes for two node kinds, with no reverse lookup.
 */
package com.talraren.p406.ble.gatt

enum class NODE_KIND(val value: Byte) {
    BLE_MESH(0x00),
    ENOCEAN(0x01);
}
