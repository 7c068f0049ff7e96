/*
 * Reads a button count from the first value byte of a reply whose pid was registered and maps it
 * to ButtonSize.
 */
package com.talraren.p406.ble.viewmodel.vendormessagemanager

import no.nordicsemi.android.mesh.utils.MeshParserUtils
import timber.log.Timber

class ButtonSizeResponse : MeshResponse() {
    var buttonSize: ButtonSize = ButtonSize.ONE_BUTTON
    override fun parseResponse() {
        Timber.e(
            "Parsing in DFU STATUS Response %s",
            MeshParserUtils.bytesToHex(payload, false)
        )
        if (!checkPid()) return
        // valueToInt gives null when value is empty, and fromValue turns that into ONE_BUTTON; a
        // byte 2 gives TWO_BUTTONS, while 5 falls back to ONE_BUTTON.
        val value = valueToInt(0)
        buttonSize = ButtonSize.fromValue(value)
    }

    override fun setDropByte(): Int {
        return 3
    }

    enum class ButtonSize(val intValue: Int) {
        ONE_BUTTON(1),
        TWO_BUTTONS(2),
        THREE_BUTTONS(3);

        companion object {
            /** Maps a raw value to its button size; ONE_BUTTON when nothing matches. */
            fun fromValue(value: Int?): ButtonSize {
                return values().find { it.intValue == value } ?: ONE_BUTTON
            }
        }
    }
}
