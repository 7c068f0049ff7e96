/*
 * Maps each LED colour to a byte code and a three-byte RGB value.
 */
package com.talraren.p406.wizard.devices.adapters

enum class LedColor(val value: Byte, val rgb: ByteArray) {
    /**
     * Byte is signed in Kotlin, so 255.toByte() is stored as -1, and reading it back as 255 needs
     * a mask with 0xFF.
     */
    RED(0, byteArrayOf(255.toByte(), 0, 0)),
    GREEN(1, byteArrayOf(0, 255.toByte(), 0)),
    BLUE(2, byteArrayOf(0, 0, 255.toByte())),
    AMBER(3, byteArrayOf(255.toByte(), 191.toByte(), 0)),
    WHITE(4, byteArrayOf(255.toByte(), 255.toByte(), 255.toByte())),
    CYAN(5, byteArrayOf(0, 255.toByte(), 255.toByte())),
    MAGENTA(6, byteArrayOf(255.toByte(), 0, 255.toByte())),
    YELLOW(7, byteArrayOf(255.toByte(), 255.toByte(), 0)),
    WHITE_DOWN_LIGHT_LINEA(8, byteArrayOf(255.toByte(), 255.toByte(), 255.toByte()));

    companion object {
        /**
         * Searches the entries in declaration order for a matching code and returns null when none
         * matches, for example valueOf(9). This is separate from the generated valueOf(String).
         */
        fun valueOf(value: Byte): LedColor? {
            return values().find { it.value == value }
        }
    }
}
