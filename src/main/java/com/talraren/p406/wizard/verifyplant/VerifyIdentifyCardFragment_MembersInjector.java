/*
 * Injects a VerifyIdentifyCardFragment with firmware info, an NFC repository, a dispatching
 * Android injector and an NfcAdapter, each taken from a stored Provider. injectMembers sets
 * firmware info through the static setter of WizardDialogBaseFragment_MembersInjector and then
 * sets the three values that this injector handles itself. The NfcAdapter is passed to the
 * fragment's setNfcAdapter method, not written to a field, so any logic in that method runs during
 * injection.
 */
package com.talraren.p406.wizard.verifyplant;

import android.nfc.NfcAdapter;

import com.talraren.p406.nfc.di.NfcRepository;
import com.talraren.p406.utils.FirmwareInfo;
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VerifyIdentifyCardFragment_MembersInjector implements MembersInjector<VerifyIdentifyCardFragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NfcRepository> nfcRepositoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NfcAdapter> nfcAdapterProvider;

  public VerifyIdentifyCardFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<NfcRepository> nfcRepositoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NfcAdapter> nfcAdapterProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.nfcRepositoryProvider = nfcRepositoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.nfcAdapterProvider = nfcAdapterProvider;
  }

  public static MembersInjector<VerifyIdentifyCardFragment> create(
      Provider<FirmwareInfo> fwInfoProvider, Provider<NfcRepository> nfcRepositoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NfcAdapter> nfcAdapterProvider) {
    return new VerifyIdentifyCardFragment_MembersInjector(fwInfoProvider, nfcRepositoryProvider, androidInjectorProvider, nfcAdapterProvider);
  }

  @Override
  public void injectMembers(VerifyIdentifyCardFragment instance) {
    // Reuses the base dialog fragment's injector for this value, so this class does not repeat
    // that assignment. This works only because the fragment is accepted as an instance of the type
    // that setter takes.
    WizardDialogBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    injectNfcRepository(instance, nfcRepositoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    // Runs last, so the firmware info, repository and injector fields are already set when
    // setNfcAdapter is called.
    injectSetNfcAdapter(instance, nfcAdapterProvider.get());
  }

  public static void injectNfcRepository(VerifyIdentifyCardFragment instance,
      NfcRepository nfcRepository) {
    instance.nfcRepository = nfcRepository;
  }

  public static void injectAndroidInjector(VerifyIdentifyCardFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * Method injection: the value is passed to a setter on the fragment, not written to a field.
   */
  public static void injectSetNfcAdapter(VerifyIdentifyCardFragment instance,
      NfcAdapter nfcAdapter) {
    instance.setNfcAdapter(nfcAdapter);
  }
}
