package com.talraren.p406.wizard.devices.adapters

enum class LedColor(val value: Byte, val rgb: ByteArray) {
    RED(0, byteArrayOf(255.toByte(), 0, 0)),
    GREEN(1, byteArrayOf()),
    BLUE(2, byteArrayOf()),
    AMBER(3, byteArrayOf()),
    WHITE(4, byteArrayOf(255.toByte(), 255.toByte(), 255.toByte())),
    CYAN(5, byteArrayOf()),
    MAGENTA(6, byteArrayOf()),
    YELLOW(7, byteArrayOf()),
    WHITE_DOWN_LIGHT_LINEA(8, byteArrayOf(255.toByte(), 255.toByte(), 255.toByte()));

    companion object {
        fun valueOf(value: Byte): LedColor? {
            return values().find { it.value == value }
        }
    }
}
