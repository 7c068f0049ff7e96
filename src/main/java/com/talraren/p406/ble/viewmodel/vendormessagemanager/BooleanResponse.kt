/*
 * Reads the first value byte of a reply with a registered pid as a flag: only 1 gives true.
 */
package com.talraren.p406.ble.viewmodel.vendormessagemanager

class BooleanResponse : MeshResponse() {
    var booleanValue: Boolean = false

    override fun setDropByte(): Int {
        return 3
    }

    override fun parseResponse() {
        if (!checkPid()) return
        booleanValue = valueToBoolean(0)
    }
}
