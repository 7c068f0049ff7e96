package com.talraren.p406.ble.viewmodel.vendormessagemanager

/**
 * Leaves the payload unparsed; value holds everything after the first three bytes.
 */
class RawByteResponse : MeshResponse() {
    override fun setDropByte(): Int {
        return 3
    }
}
