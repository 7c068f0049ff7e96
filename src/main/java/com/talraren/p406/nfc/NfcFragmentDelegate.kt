/*
 * Lifecycle observer that registers itself on the fragment when created and removes itself on
 * destroy. On each resume it either shows a blocking dialog when NFC is missing or off, or enables
 * reader mode so that each tag starts NfcReaderService. onPause turns reader mode off again.
 */
package com.talraren.p406.nfc

import android.content.Intent
import android.nfc.NfcAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Reads NFC tags while the fragment is resumed (reader mode) and hands each tag to
 * [NfcReaderService]; without a usable adapter it shows [message] and then calls [onUnavailable].
 */
class NfcFragmentDelegate(
    private val fragment: Fragment,
    private val nfcAdapter: NfcAdapter?,
    private val message: String,
    private val onUnavailable: () -> Unit
) : DefaultLifecycleObserver {

    init {
        fragment.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        val activity = fragment.requireActivity()
        if (nfcAdapter == null || !nfcAdapter.isEnabled) {
            // Shown again on every resume while NFC stays off. The dialog cannot be cancelled, so
            // only OK leaves it, and that runs onUnavailable.
            AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ -> onUnavailable() }
                .show()
            return
        }
        // Polls all four tag families and skips the platform's NDEF check.
        val flags = NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or
            NfcAdapter.FLAG_READER_NFC_F or NfcAdapter.FLAG_READER_NFC_V or
            NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK
        // The tag callback captures the application context, not the activity.
        val appContext = activity.applicationContext
        nfcAdapter.enableReaderMode(activity, { tag ->
            appContext.startService(
                Intent(appContext, NfcReaderService::class.java).putExtra(NfcAdapter.EXTRA_TAG, tag)
            )
        }, flags, null)
    }

    override fun onPause(owner: LifecycleOwner) {
        // Disables reader mode only when the adapter is enabled, the same condition onResume needs
        // before enabling it.
        if (nfcAdapter?.isEnabled == true) nfcAdapter.disableReaderMode(fragment.requireActivity())
    }

    override fun onDestroy(owner: LifecycleOwner) {
        fragment.lifecycle.removeObserver(this)
    }
}
