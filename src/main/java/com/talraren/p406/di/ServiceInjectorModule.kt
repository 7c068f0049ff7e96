/*
 * Lets Dagger generate the subcomponent that performs member injection into the NFC reader
 * service.
 */
package com.talraren.p406.di

import com.talraren.p406.nfc.NfcReaderService
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Contributes an Android injector for [NfcReaderService].
 */
@Module
interface ServiceInjectorModule {
    @ContributesAndroidInjector()
    fun injectNfcReaderService(): NfcReaderService
}
