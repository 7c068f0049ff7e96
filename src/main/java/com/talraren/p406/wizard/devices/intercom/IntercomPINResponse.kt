/*
 * Reads a mesh reply once checkPid passes: pinEnabled is set when the first value byte equals 1,
 * and the remaining bytes form the PIN.
 */
package com.talraren.p406.wizard.devices.intercom

import com.talraren.p406.ble.viewmodel.vendormessagemanager.MeshResponse

class IntercomPINResponse : MeshResponse() {

    var pinEnabled: Boolean = false
    var pin = 1234

    override fun setDropByte(): Int {
        return 3
    }

    override fun parseResponse() {
        if (!checkPid()) return
        value?.run {
            val unsignedInts = map { byte -> byte.toInt() }

            pinEnabled = unsignedInts[0] == 1

            // Each byte becomes its decimal text, so bytes 1, 2, 3, 4 join to "1234".
            val pinDigits: String = drop(1)
                .joinToString(separator = "") { byte -> byte.toString() }

            pin = pinDigits.toInt()
        }
    }

}
