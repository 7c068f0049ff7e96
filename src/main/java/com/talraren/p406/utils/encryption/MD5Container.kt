/*
 * Wraps an MD5 digest as raw bytes, 32-digit lowercase hex and, only when enabled, single-line
 * Base64. getRandomMD5Key hashes a random UUID when enabled, and md5 hashes a string's UTF-8
 * bytes.
 */
package com.talraren.p406.utils.encryption

import android.util.Base64
import java.math.BigInteger
import java.security.MessageDigest
import java.util.UUID

class MD5Container(val value: ByteArray, virtualKeyEnabled: Boolean) {
    val md5Bytes = value
    /**
     * Signum 1 reads the bytes as unsigned, and padStart restores leading zeros that BigInteger
     * drops.
     */
    val md5String: String = BigInteger(1, value).toString(16).padStart(32, '0')
    val md5Base64: String = if (virtualKeyEnabled) {
        // Base64.DEFAULT wraps lines, so the newlines are stripped to get one line.
        Base64.encodeToString(value, Base64.DEFAULT)
            .replace("\n", "")
            .replace("\r", "")
    } else ""

    companion object {

        fun getRandomMD5Key(virtualKeyEnabled: Boolean): MD5Container {
            // When disabled, no UUID is made, and the hashed input is empty.
            val uuid = if (virtualKeyEnabled) {
                UUID.randomUUID().toString()
            } else ""
            return uuid.md5(virtualKeyEnabled)
        }
    }
}

fun String.md5(virtualKeyEnabled: Boolean): MD5Container =
    MD5Container(MessageDigest.getInstance("MD5").digest(toByteArray()), virtualKeyEnabled)
