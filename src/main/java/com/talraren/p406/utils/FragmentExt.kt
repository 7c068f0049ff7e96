/*
 * Checks NFC availability in two ways, by declared system feature from a fragment and by a default
 * adapter from an activity, and opens the wireless settings screen. The fragment helpers need an
 * attached fragment.
 */
package com.talraren.p406.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcManager
import android.provider.Settings
import androidx.fragment.app.Fragment

fun Fragment.isNfcSupported(): Boolean =
    requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)

fun Activity.hasNfcAdapter(): Boolean {
    val nfcManager = this.getSystemService(Context.NFC_SERVICE) as NfcManager
    return nfcManager.defaultAdapter != null
}


fun Fragment.openNfcSettings() {
    val action = Settings.ACTION_WIRELESS_SETTINGS
    val intent = Intent(action)
    startActivity(intent)
}
