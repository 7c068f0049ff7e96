/*
 * Immutable record of one access event: card, its NFC type, device, mesh address and time.
 */
package com.talraren.p406.cloud.model

import com.talraren.p406.nfc.NfcType

import java.sql.Timestamp

data class AccessLogDto (
        val timestamp: Timestamp,
        val cardId: String,
        val deviceId: String,
        val meshAddress: Long,
        val deviceName: String,
        val cardType: NfcType
)
