/*
 * Dagger bindings for the device's default NfcAdapter and one shared NfcRepository.
 */
package com.talraren.p406.nfc.di

import android.content.Context
import android.nfc.NfcAdapter

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class NfcModule {

    @Provides
    fun provideNfcAdapterManager(ctx: Context): NfcAdapter? {
        // Uses the application context, so the adapter lookup keeps no activity alive; the result
        // is null on devices without NFC.
        return NfcAdapter.getDefaultAdapter(ctx.applicationContext)
    }
    /**
     * Singleton scope gives every injection site the same repository and therefore the same
     * LiveData streams.
     */
    @Singleton
    @Provides
    fun provideNfcRepository(): NfcRepository {
        return NfcRepository()
    }


}
