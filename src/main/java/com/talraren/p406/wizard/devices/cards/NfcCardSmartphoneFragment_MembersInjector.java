/*
 * Fills an NFC card fragment's dependencies from four providers stored at construction.
 * injectMembers takes one value from each provider per call. The firmware info is set through
 * WizardDialogBaseFragment_MembersInjector, the repository and android injector by plain field
 * writes, and the NfcAdapter through the fragment's own setter. The public static helpers let a
 * component set one member without holding an injector. The setter runs after both field writes,
 * so setNfcAdapter already sees nfcRepository and androidInjector assigned.
 */
package com.talraren.p406.wizard.devices.cards;

import android.nfc.NfcAdapter;

import com.talraren.p406.nfc.di.NfcRepository;
import com.talraren.p406.utils.FirmwareInfo;
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NfcCardSmartphoneFragment_MembersInjector implements MembersInjector<NfcCardSmartphoneFragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NfcRepository> nfcRepositoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NfcAdapter> nfcAdapterProvider;

  public NfcCardSmartphoneFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<NfcRepository> nfcRepositoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NfcAdapter> nfcAdapterProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.nfcRepositoryProvider = nfcRepositoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.nfcAdapterProvider = nfcAdapterProvider;
  }

  public static MembersInjector<NfcCardSmartphoneFragment> create(
      Provider<FirmwareInfo> fwInfoProvider, Provider<NfcRepository> nfcRepositoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NfcAdapter> nfcAdapterProvider) {
    return new NfcCardSmartphoneFragment_MembersInjector(fwInfoProvider, nfcRepositoryProvider, androidInjectorProvider, nfcAdapterProvider);
  }

  @Override
  public void injectMembers(NfcCardSmartphoneFragment instance) {
    // The WizardDialogBaseFragment member comes first, before this class's own members. A null
    // provider fails here with NullPointerException, and then nothing else is set.
    WizardDialogBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    injectNfcRepository(instance, nfcRepositoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    // A method call rather than a field write, so any logic inside setNfcAdapter runs during
    // injection.
    injectSetNfcAdapter(instance, nfcAdapterProvider.get());
  }

  public static void injectNfcRepository(NfcCardSmartphoneFragment instance,
      NfcRepository nfcRepository) {
    instance.nfcRepository = nfcRepository;
  }

  public static void injectAndroidInjector(NfcCardSmartphoneFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectSetNfcAdapter(NfcCardSmartphoneFragment instance,
      NfcAdapter nfcAdapter) {
    instance.setNfcAdapter(nfcAdapter);
  }
}
