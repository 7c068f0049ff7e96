/*
 * Decodes fields from the parameters of a received mesh message: a firmware version string, a
 * leading PID byte list and a device UID, each skipping the first three parameter bytes where
 * noted, with value16 joining bytes into an unsigned integer.
 */
package com.talraren.p406.ble

import android.util.Log
import com.talraren.p406.utils.Constants
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.utils.MeshParserUtils

/**
 * The six bytes after the three header bytes are read as three little-endian 16-bit numbers, so 01
 * 00 02 00 03 00 gives "1.2.3".
 */
fun MeshMessage?.parseFwVersion(): String =
    if (this != null && parameters != null && parameters!!.size >= 9) {
        parameters!!.drop(3).toByteArray().let {
            Log.e("FW FLOW", "Byte version: ${MeshParserUtils.bytesToHex(it, true)}")
            byteArrayOf(it[1], it[0]).value16().toString() + "." +
            byteArrayOf(it[3], it[2]).value16().toString() + "." +
            byteArrayOf(it[5], it[4]).value16().toString()
        }
    } else {
        "0.0.0"
    }

fun MeshMessage?.getPid(): List<Byte>? {
    return if(this?.parameters == null){
        null
    } else {
        // Reversing, dropping size minus PID_LENGTH and reversing again keeps the first PID_LENGTH
        // bytes; a shorter array makes drop throw.
        this.parameters?.toList()?.reversed()?.drop(this.parameters!!.size - Constants.PID_LENGTH)?.reversed()
    }
}

fun MeshMessage?.parseDeviceUid() =
    if (this != null && parameters.size >= 5) {

        parameters.copyOfRange(3, parameters.size).let {
            // At most 14 bytes are used.
            val uid = if (it.size > 14) it.copyOfRange(0, 14) else it
            val chiperUid = uid.joinToString().replace(" ", "").replace(",", "")
            // Any non-zero byte means the UID is readable text
            if (chiperUid.any { c -> c.toString() != "0" }) {
                String(uid)
            } else {
                // For an all-zero UID this is one "0" per byte, e.g. "000" for three bytes.
                chiperUid
            }
        }
    } else {
        "-"
    }

/**
 * Bytes are folded big-endian as unsigned values, so [0x01, 0x02] gives 258; an empty array
 * throws.
 */
fun ByteArray.value16(): Int = this.map { it.toInt().and(0xFF) }.reduce { ret, new -> ret.shl(8).or(new) }
