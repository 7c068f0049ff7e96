/*
 * Result code bytes; MALFORMED (0x06) is declared after UNSUPPORTED (0x07), so ordinal order
 * differs from byte order.
 */
package com.talraren.p406.ble.gatt

enum class RES_CODE(val value: Byte) {
    SUCCESS(0x00),
    GENERIC_ERROR(0x01),
    NODE_OFFLINE(0x02),
    NOT_AVAILABLE(0x03),
    BUSY(0x04),
    OUT_OF_DATE(0x05),
    UNSUPPORTED(0x07),
    MALFORMED(0x06),
    DOWNLOADING(0x08),
    BUILD_NUMBER(0x12);

    companion object {
        /**
         * Returns null for bytes not listed, e.g. 0x09.
         */
        fun valueOf(value: Byte) = RES_CODE.values().firstOrNull { it.value == value }
    }
}
