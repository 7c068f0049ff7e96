/*
 * Pairs a tag's uid string with its NfcType in one mutable value.
 */
package com.talraren.p406.nfc.di

import com.talraren.p406.nfc.NfcType

data class NfcInfo(var uid: String, var type: NfcType)
