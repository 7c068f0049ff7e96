/*
 * Gives each file kind its byte code; there is no byte-to-entry lookup, and 0x0b and 0x0c are
 * unassigned.
 */
package com.talraren.p406.ble.gatt

enum class FILE_KIND(val value: Byte) {
    invalid(0x00),
    setupparams(0x01),
    confdoc(0x02),
    dbmesh(0x03),
    dbambient(0x04),
    dbgreen(0x05),
    dbwired(0x06),
    wificonfdoc(0x07),
    blacklist_mesh(0x08),
    rssi_green(0x09),
    netstatus(0x0a),
    tzconf(0x0d),
    tzlist(0x0e),
    dbgroup(0x0f);
}
