package com.talraren.p406.nfc

/** Card technology; value is the type byte exchanged with the devices and stored with the card. */
enum class NfcType(val value: Int) {
    UNKNOWN(0),
    DESFIRE(1);

    companion object {
        fun valueOf(value: Int): NfcType = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
