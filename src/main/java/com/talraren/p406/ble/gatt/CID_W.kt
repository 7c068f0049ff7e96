/*
 * Names command ID bytes; the same name can carry another byte than in CID_RN, e.g. PUSH_FILE is
 * 0x01 here and 0x02 there.
 */
package com.talraren.p406.ble.gatt

enum class CID_W(val value: Byte) {
    PUSH_FILE(0x01),
    NEW_FILE_RESP(0x02),
    APPEND_CHUNK(0x03),
    DATA_FINISH(0x04),
    END_FILE_RESP(0x05),
    PROBE_NODES(0x06),
    PROBE_STATUS(0x07),
    FILE_REQUEST(0x08),
    DROP_MESH_NODE(0x09),
    CONFDOC_UNAUTHENTICATED_REQUEST(0x0a),
    CHECK_FIRMWARE_UP_TO_DATE(0x0b),
    GET_TRANSPORT_MTU(0x0c),
    GET_BUILD_NUMBER(0x0d),
    REBOOT(0x0e),
    APPLY_FIRMWARE_UPDATE(0x0f),
    SET_LED_COLOR(0x10),
    GET_TIME(0x12),
    PROBE_FILEVER(0x14);

    companion object {

        /**
         * Linear scan; returns null for unlisted bytes such as 0x11 or 0x13.
         */
        fun valueOf(value: Byte) = CID_W.values().firstOrNull { it.value == value }
    }
}
