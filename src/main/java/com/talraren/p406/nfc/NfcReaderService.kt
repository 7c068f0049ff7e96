/*
 * Handles each start command by reading the Tag extra and storing its id and type on
 * NfcRepository, then stops that start. No binding is offered.
 */
package com.talraren.p406.nfc

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.IBinder
import androidx.core.content.IntentCompat
import com.talraren.p406.nfc.di.NfcInfo
import com.talraren.p406.nfc.di.NfcRepository
import com.talraren.p406.utils.toHex
import dagger.android.DaggerService
import java.util.Locale
import javax.inject.Inject

/** Turns a tag read by [NfcFragmentDelegate] into an [NfcInfo] on [NfcRepository]. */
class NfcReaderService : DaggerService() {

    @Inject
    lateinit var nfcRepository: NfcRepository

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val tag = intent?.let { IntentCompat.getParcelableExtra(it, NfcAdapter.EXTRA_TAG, Tag::class.java) }
        if (tag != null) {
            // Any tag listing IsoDep among its technologies counts as DESFIRE.
            val type = if (tag.techList.contains(IsoDep::class.java.name)) NfcType.DESFIRE else NfcType.UNKNOWN
            // The id bytes become hex text, upper-cased with Locale.ROOT so the result does not
            // depend on the device language.
            nfcRepository.setNfcInfo(NfcInfo(tag.id.toHex().uppercase(Locale.ROOT), type))
        }
        // Runs even when no tag arrived; START_NOT_STICKY keeps the system from restarting the
        // service after it is killed.
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
