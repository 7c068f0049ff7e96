/*
 * Names the command ID bytes and turns a byte back into its entry; 0x10 and 0x12 have no entry.
 */
package com.talraren.p406.ble.gatt

enum class CID_RN(val value: Byte) {
    NEW_FILE_RESP(0x01),
    PUSH_FILE(0x02),
    APPEND_CHUNK(0x03),
    END_FILE_RESP(0x04),
    DATA_FINISH(0x05),
    DROP_MESH_RESP(0x06),
    UNVERIFIED_PUSH_FILE(0x07),
    UNVERIFIED_DATA_FINISH(0x08),
    BAD_FILE_REQUEST(0x09),
    FIRMWARE_STATE_RESP(0x0a),
    TRANSPORT_MTU_RESP(0x0b),
    BUILD_NUMBER_RESP(0x0c),
    REBOOT_RESP(0x0d),
    APPLY_UPDATE_RESP(0x0e),
    LED_COLOR_RESP(0x0f),
    TIME_RESP(0x11),
    FILEVER_RESP(0x13);

    companion object {

        /**
         * Scans all entries in order and returns null for a byte with no match.
         */
        fun valueOf(value: Byte) = CID_RN.values().firstOrNull { it.value == value }
    }
}
