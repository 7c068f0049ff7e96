/*
 * Lets callers read any parsed NDEF record through str(), which may return null.
 */
package com.talraren.p406.nfc.parser

interface ParsedNdefRecord {
    fun str(): String?
}
